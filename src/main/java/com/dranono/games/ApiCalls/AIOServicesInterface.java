/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface. Each method maps to
 * one request: the verb and path come from its annotation, and its headers, path segments, query
 * parameters and body come from its arguments. Callers get an implementation from a Retrofit
 * instance, which resolves each path against that instance's base URL, and receive an unexecuted
 * Call that they must run with execute or enqueue. Most methods take an X-Application header and
 * many take an Authorization token. The interface holds no state, so every token, paging value and
 * id must be supplied again on each call, and responses are parsed by the Retrofit instance's
 * converter unless a method returns a raw ResponseBody.
 */
package com.dranono.games.ApiCalls;

import com.google.gson.JsonObject;
import com.dranono.games.model.AIOApplyCouponResponse;
import com.dranono.games.model.AIOApplyPromoCodeResponse;
import com.dranono.games.model.AIOApplyRedeemCodeResponse;
import com.dranono.games.model.AIOBannersResponse;
import com.dranono.games.model.AIOIDFYDocValidationResponse;
import com.dranono.games.model.AIOIDFYExtractAadhaarDetailsRequestData;
import com.dranono.games.model.AIOIDFYExtractAadhaarDetailsResponse;
import com.dranono.games.model.AIOIDFYExtractPanDetailsRequestData;
import com.dranono.games.model.AIOIDFYExtractPanDetailsResponse;
import com.dranono.games.model.AIOIDFYValidateDocumentRequestData;
import com.dranono.games.model.AIORefreshTokenResponseData;
import com.dranono.games.model.AIOUpdateDetailsResponse;
import com.dranono.games.model.AIOWinningsTransactionsResponseData;
import com.dranono.games.model.AioReferAFriendResponseData;
import com.dranono.games.model.BankEnableDisableRequestData;
import com.dranono.games.model.BankEnableDisableResponse;
import com.dranono.games.model.BankIdRequestData;
import com.dranono.games.model.BonusTransactionResponseData;
import com.dranono.games.model.ChangePwdRequestData;
import com.dranono.games.model.ContactUsOnlyStatusResponseData;
import com.dranono.games.model.CryptoListResponse;
import com.dranono.games.model.DepositHistoryResponseData;
import com.dranono.games.model.EventTickerResponseData;
import com.dranono.games.model.FantasyAllMatchesResponseData;
import com.dranono.games.model.FantasyAllPromotionsResponseData;
import com.dranono.games.model.FantasyContestDetailsWithMatchAndPlayerData;
import com.dranono.games.model.FantasyContestsForMatchResponseData;
import com.dranono.games.model.FantasyCreateTeamRequestData;
import com.dranono.games.model.FantasyCreateTeamResponseData;
import com.dranono.games.model.FantasyGetMatchDetailsResponseData;
import com.dranono.games.model.FantasyGetMyTeamsResponseData;
import com.dranono.games.model.FantasyGetRunningContestDetailsResponseData;
import com.dranono.games.model.FantasyJoinContestRequestData;
import com.dranono.games.model.FantasyJoinContestResponseData;
import com.dranono.games.model.FingerprintActivation;
import com.dranono.games.model.GameDeatailsObject;
import com.dranono.games.model.GameHistoryResponse;
import com.dranono.games.model.GamePagesCategoriesList;
import com.dranono.games.model.GamePagesList;
import com.dranono.games.model.GamesProviderList;
import com.dranono.games.model.HaptikStatusResponse;
import com.dranono.games.model.JoshAllTransactionsResponseData;
import com.dranono.games.model.JoshBankAccDetailsRequestData;
import com.dranono.games.model.JoshBankAccDetailsResponseData;
import com.dranono.games.model.JoshBuyInCallResponseData;
import com.dranono.games.model.JoshBuyinRequestData;
import com.dranono.games.model.JoshCancelWithdrawRequestData;
import com.dranono.games.model.JoshChangePassRequestData;
import com.dranono.games.model.JoshCloseTransactionRequest;
import com.dranono.games.model.JoshCloseTransactionResponseData;
import com.dranono.games.model.JoshDepositsTransactionsResponseData;
import com.dranono.games.model.JoshFCMTokenUpdateRequestData;
import com.dranono.games.model.JoshFcmTokenUpdateResponseData;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.model.JoshGenericOnlyStatusResponseData;
import com.dranono.games.model.JoshInitiateManualTransactionRequest;
import com.dranono.games.model.JoshInitiateTransactionRequest;
import com.dranono.games.model.JoshInitiateTransactionResponseData;
import com.dranono.games.model.JoshInitiateTransactionResponseData2;
import com.dranono.games.model.JoshInstallResponseData;
import com.dranono.games.model.JoshIsMobileNoRegisteredExistsResponseData;
import com.dranono.games.model.JoshLobbyCardListResponseData;
import com.dranono.games.model.JoshLoginRequestData;
import com.dranono.games.model.JoshLoginResponseData;
import com.dranono.games.model.JoshOffersResponseData;
import com.dranono.games.model.JoshOpenGamesResponseData;
import com.dranono.games.model.JoshPendingTransactionCount;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.model.JoshRaiseWithdrawRequestData;
import com.dranono.games.model.JoshReadReceiptAcknowledgement;
import com.dranono.games.model.JoshRegisterRequestData;
import com.dranono.games.model.JoshRegisterResponseData;
import com.dranono.games.model.JoshResetPasswordRequestData;
import com.dranono.games.model.JoshUpdateEmailRequest;
import com.dranono.games.model.JoshUpdateProfileRequest;
import com.dranono.games.model.JoshUpdateUsernameEmailRequest;
import com.dranono.games.model.JoshUpdateUsernameRequest;
import com.dranono.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.dranono.games.model.JoshWithdrawalTransactionsResponseData;
import com.dranono.games.model.KycResponseDetailsData;
import com.dranono.games.model.Leaderboard;
import com.dranono.games.model.LinkPaymentMethodRequestData;
import com.dranono.games.model.LobbyGamesResponse;
import com.dranono.games.model.LoginPwdRequestData;
import com.dranono.games.model.LoyaltyPrivilegesData;
import com.dranono.games.model.MPokerBuyinRequestData;
import com.dranono.games.model.ManualPGBankDetailsObject;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.model.PgOffersResponseData;
import com.dranono.games.model.PhoneUpdateRequestData;
import com.dranono.games.model.PlayerPublicKey;
import com.dranono.games.model.PokerGameUrlResponse;
import com.dranono.games.model.QuizBuyinRequestData;
import com.dranono.games.model.QuizContest;
import com.dranono.games.model.QuizContestDetailsWithPrizeData;
import com.dranono.games.model.QuizLeaderboard;
import com.dranono.games.model.RAFLeaderBoardData;
import com.dranono.games.model.ResetPwdRequestData;
import com.dranono.games.model.SASOtpResponse;
import com.dranono.games.model.SasEnabledResponse;
import com.dranono.games.model.ScratchCardResponseData;
import com.dranono.games.model.SendSasEmailOtpRequestData;
import com.dranono.games.model.SendSasOtpRequestData;
import com.dranono.games.model.SpecialContestData;
import com.dranono.games.model.SpecialContestDataLeaderBoardData;
import com.dranono.games.model.TGPLaunchUrlResponse;
import com.dranono.games.model.UserBetData;
import com.dranono.games.model.VerifySASOtpResponse;
import com.dranono.games.model.VerifySasEmailOtpRequestData;
import com.dranono.games.model.VerifySasOtpRequestData;
import com.dranono.games.model.WdPaymentGatewayObject;
import com.dranono.games.model.WithdrawalHistoryResponseData;
import com.dranono.games.model.phoneNumbersData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation with a dynamic proxy, so the server never sees method names;
 * only annotations and parameters shape the request. Several endpoints are declared by more than
 * one method with different arguments or return types, for example /app/profile, /app/txns/init,
 * /app/payments and /app/launchLobby. Changing one of those methods does not change its siblings,
 * so they have to be kept in step by hand. Overloaded names are allowed because Retrofit handles
 * each Method object separately.
 */
public interface AIOServicesInterface {

    /**
     * Paging values are Strings placed directly into the query, and Retrofit leaves a null limit
     * or offset out of the URL instead of sending it empty. Here the order is limit then offset,
     * but many list methods below take offset then limit, so check each positional call against
     * its own signature.
     */
    @GET("/app/quiz/my-contests")
    @Headers({"Content-Type: application/json"})
    Call<List<QuizContest>> getQuizMyContests(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("limit") String limit, @Query("offset") String offset);

    @GET("/app/quiz/contests")
    @Headers({"Content-Type: application/json"})
    Call<List<QuizContest>> getQuizContests(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @GET("/app/quiz/contests/{contest_id}")
    @Headers({"Content-Type: application/json"})
    Call<QuizContestDetailsWithPrizeData> getQuizDetailsIncludingPrizeDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("contest_id") int contest_id);

    /**
     * Takes the same contest id as the details call and nests it, so contest 42 gives
     * /app/quiz/contests/42/leaderboard. Unlike the fantasy leaderboard further down, this one
     * sends no limit or offset.
     */
    @GET("/app/quiz/contests/{contest_id}/leaderboard")
    @Headers({"Content-Type: application/json"})
    Call<List<QuizLeaderboard>> getQuizLeaderboardDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("contest_id") int contest_id);

    /**
     * The buy-in object is serialized as the JSON body by the installed converter. The response
     * type is shared with getPokerGameUrl and both getRwitcGameUrl overloads, so any change to
     * PokerGameUrlResponse affects all four calls.
     */
    @POST("/app/genGameLaunchUrl")
    @Headers({"Content-Type: application/json"})
    Call<PokerGameUrlResponse> sendMPokerRequestData(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body MPokerBuyinRequestData mPokerBuyinRequestData);

    @POST("/app/install")
    @Headers({"Content-Type: application/json"})
    Call<JoshInstallResponseData> sendInstallData(@Header("X-Application") String xApplication);

    /**
     * Neither sign-in method sends an Authorization header. Both return JoshLoginResponseData, so
     * one response handler can serve either sign-in path.
     */
    @POST("/app/oauth-signin")
    @Headers({"Content-Type: application/json"})
    Call<JoshLoginResponseData> sendLoginData(@Header("X-Application") String xApplication, @Body JoshLoginRequestData joshLoginRequestData);

    /**
     * The three x-* headers come from arguments. If any of them is null, Retrofit drops that
     * header instead of sending an empty value, so callers without a request id or advertiser id
     * still produce a well-formed request.
     */
    @POST("/app/phone-signin")
    @Headers({"Content-Type: application/json"})
    Call<JoshLoginResponseData> loginWithPassword(@Header("X-Application") String xApplication, @Header("x-request-id") String xRequestId,
                                                  @Header("x-request-id2") String xRequestId2, @Header("x-advertiser-id") String xAdvertiserId, @Body LoginPwdRequestData loginPwdRequestData);

    /**
     * HTTP header names are case-insensitive, so the lowercase authorization here reaches the
     * server the same way as Authorization elsewhere. The same path is also declared below as
     * sendChangePasswordRequest, with a different body type and a typed response. This variant
     * returns a raw ResponseBody, which the caller must read and close.
     */
    @POST("/app/changePassword")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> changePassword(@Header("X-Application") String xApplication, @Header("authorization") String token, @Body ChangePwdRequestData changePwdRequestData);

    /**
     * Shares its header set and its request and response types with sendRegisterData; only the
     * path differs. A change to JoshRegisterRequestData therefore changes what both signup
     * endpoints receive.
     */
    @POST("/app/sas/signup")
    @Headers({"Content-Type: application/json"})
    Call<JoshRegisterResponseData> SASSignup(@Header("X-Application") String xApplication, @Header("x-request-id") String xRequestId,
                                             @Header("x-request-id2") String xRequestId2, @Header("x-advertiser-id") String xAdvertiserId, @Body JoshRegisterRequestData registerRequestData);

    @POST("/app/signup")
    @Headers({"Content-Type: application/json"})
    Call<JoshRegisterResponseData> sendRegisterData(@Header("X-Application") String xApplication, @Header("x-request-id") String xRequestId,
                                                    @Header("x-request-id2") String xRequestId2, @Header("x-advertiser-id") String xAdvertiserId, @Body JoshRegisterRequestData registerRequestData);

    /**
     * Differs from the POST above only by verb. The access token, install key and credential
     * travel as query parameters, so they appear in the request URL rather than in a body.
     */
    @GET("/app/signup")
    @Headers({"Content-Type: application/json"})
    Call<JoshIsMobileNoRegisteredExistsResponseData> sendIfMobileNoAlreadyExist(@Header("X-Application") String xApplication, @Query("accessToken") String accessToken,
                                                                                @Query("install_key") String installKey, @Query("credential") String credential);

    /**
     * Takes no parameters and declares no static headers. The request sends neither X-Application
     * nor a token, only whatever the Retrofit instance's HTTP client adds.
     */
    @GET("/app/offers")
    Call<List<JoshOffersResponseData>> getJoshOffers();

    /**
     * Saves bank account data and returns only a status. getBankAccDetails reads from the same
     * path with GET and returns a separate response model.
     */
    @POST("/app/bankAcct")
    @Headers({"Content-Type: application/json"})
    Call<JoshGenericOnlyStatusResponseData> sendBankAccDetailsData(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshBankAccDetailsRequestData joshBankAccDetailsRequestData);

    /**
     * Reads KYC data from the same path that uploadKycDocument posts multipart data to. Unlike
     * most GETs here, it declares no static Content-Type header.
     */
    @GET("/app/kyc")
    Call<KycResponseDetailsData> getKycDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @POST("/app/changePassword")
    @Headers({"Content-Type: application/json"})
    Call<JoshGenericOnlyStatusResponseData> sendChangePasswordRequest(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshChangePassRequestData joshChangePassRequestData);

    /**
     * getSasOtp and VerifySasOtp post to separate paths with separate request types and return
     * different response models. The email pair below returns SASOtpResponse for both its send and
     * verify steps.
     */
    @POST("/api/sendotp")
    @Headers({"Content-Type: application/json"})
    Call<SASOtpResponse> getSasOtp(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body SendSasOtpRequestData sendSasOtpRequestData);

    @POST("/api/verifyotp")
    @Headers({"Content-Type: application/json"})
    Call<VerifySASOtpResponse> VerifySasOtp(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body VerifySasOtpRequestData verifySasOtpRequestData);

    @POST("/api/email/send")
    Call<SASOtpResponse> getSasEmailOtp(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body SendSasEmailOtpRequestData sendSasEmailOtpRequestData);

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * '/api/email/send' path above resolves from the host root instead, and the two share a prefix
     * only when the base URL's path is just '/'.
     */
    @POST("api/email/verify")
    @Headers({"Content-Type: application/json"})
    Call<SASOtpResponse> verifySasEmailOtp(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body VerifySasEmailOtpRequestData verifySasEmailOtpRequestData);

    /**
     * In this multipart form, idType and extractionOutput are named text parts whose RequestBody,
     * media type included, the caller builds. The document part has no name in its annotation, so
     * it must be a MultipartBody.Part that carries its own field name and filename. No static
     * Content-Type is set because Retrofit writes the multipart header and boundary itself.
     */
    @Multipart
    @POST("/app/kyc")
    Call<ResponseBody> uploadKycDocument(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Part("idType") RequestBody idType,
                                         @Part("extractionOutput") RequestBody extractionOutput, @Part MultipartBody.Part document);

    /**
     * The single unnamed part means the caller must build the image with a field name and filename
     * already set, for example with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("/app/profilePic")
    Call<ResponseBody> uploadProfilePic(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Part MultipartBody.Part image);

    /**
     * Sends four named text parts and one file part in one multipart request. Each text
     * RequestBody needs its media type set by the caller, and the typed response lets the caller
     * read a status without parsing raw bytes.
     */
    @Multipart
    @POST("/app/contact-us-mail")
    Call<ContactUsOnlyStatusResponseData> contactUs(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Part("userEmail") RequestBody userEmail, @Part("subject") RequestBody subject,
                                                    @Part("text") RequestBody text, @Part("mobileNumber") RequestBody mobileNumber,
                                                    @Part MultipartBody.Part pdf);

    /**
     * Returns the same SpecialContestData model as getSpecialContestDetails, so one model parses
     * both responses. The paged ranking list for this path is fetched by
     * getRAFLeaderBoardLeaderData.
     */
    @GET("/app/raf-leaderboard/raf/details")
    @Headers({"Content-Type: application/json"})
    Call<SpecialContestData> getRAFLeaderBoardDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * The int id fills the path, so leaderboard 7 gives GET /app/leaderboards/7. Its paged rows
     * come from getSpecialContestLeaderBoardDetails, which uses the same id.
     */
    @GET("/app/leaderboards/{leaderboard_id}")
    @Headers({"Content-Type: application/json"})
    Call<SpecialContestData> getSpecialContestDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("leaderboard_id") int leaderboard_id);

    /**
     * The raise and cancel calls post to sibling paths and share
     * JoshWithdrawRaiseOrcancelResponse, so changing that model affects both flows. Each call has
     * its own request type.
     */
    @POST("/app/withdrawals")
    @Headers({"Content-Type: application/json"})
    Call<JoshWithdrawRaiseOrcancelResponse> getRaiseWithdrawRequestApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshRaiseWithdrawRequestData raiseWithdrawRequestData);


    @POST("/app/withdrawals/cancel")
    @Headers({"Content-Type: application/json"})
    Call<JoshWithdrawRaiseOrcancelResponse> getCancelWithdrawRequestApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshCancelWithdrawRequestData joshCancelWithdrawRequestData);


    @GET("/app/notifications?category=withdrawal")
    @Headers({"Content-Type: application/json"})
    Call<JoshPendingTransactionCount> getWithdrawalsPending(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * 'api/my-contests' resolves relative to the base URL's path, while getAllContestsForTheMatch
     * uses '/api/contests' from the host root. Both return the same list type and take the match
     * id as an int query, so match 15 gives match_id=15.
     */
    @GET("api/my-contests")
    Call<List<FantasyContestsForMatchResponseData>> getMyContests(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("match_id") int match_id);

    @POST("/app/txns/close")
    @Headers({"Content-Type: application/json"})
    Call<JoshCloseTransactionResponseData> getClosePaytmTransactionApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshCloseTransactionRequest joshCloseTransactionRequest);

    /**
     * Four query Strings in the order offset, limit, gameType, tableType. Any that are null are
     * left out, so the server receives only the filters actually given.
     */
    @GET("/api/tickets")
    @Headers({"Content-Type: application/json"})
    Call<List<JoshOpenGamesResponseData>> getOpenGames(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit, @Query("gameType") String gameType, @Query("tableType") String tableType);

    /**
     * There are two withdrawal listings. This one returns a plain list from withdrawal-history,
     * while getPaymentWithdraw reads /app/withdrawals and returns a wrapper object. Both take
     * offset before limit.
     */
    @GET("/app/txns/withdrawal-history")
    Call<List<WithdrawalHistoryResponseData>> getPaymentWithdrawNew(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    @GET("/app/withdrawals")
    Call<JoshWithdrawalTransactionsResponseData> getPaymentWithdraw(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Unlike the history calls around it, this one takes limit before offset.
     */
    @GET("/app/raf-leaderboard/raf")
    @Headers({"Content-Type: application/json"})
    Call<List<RAFLeaderBoardData>> getRAFLeaderBoardLeaderData(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * Query parameters are appended in declaration order. Leaderboard 7 with limit "20" and offset
     * "40" becomes /app/leaderboards/7/leaderboard?limit=20&offset=40.
     */
    @GET("/app/leaderboards/{leaderboard_id}/leaderboard")
    @Headers({"Content-Type: application/json"})
    Call<SpecialContestDataLeaderBoardData> getSpecialContestLeaderBoardDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("leaderboard_id") int leaderboard_id, @Query("limit") String limit, @Query("offset") String offset);

    @GET("/app/bankAcct")
    @Headers({"Content-Type: application/json"})
    Call<JoshBankAccDetailsResponseData> getBankAccDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * This path has no leading slash, unlike '/api/contests/{contest_id}/running-contest' below.
     * If the base URL carries a path, the two resolve under different prefixes even though they
     * look like the same resource.
     */
    @GET("api/contests/{contest_id}")
    @Headers({"Content-Type: application/json"})
    Call<FantasyContestDetailsWithMatchAndPlayerData> getContestDetailsIncludingMatchAndPlayerDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("contest_id") int contest_id, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * Winnings, all transactions, deposit history and deposits all take offset before limit. Each
     * returns its own model list.
     */
    @GET("/app/txns/game_winnings")
    @Headers({"Content-Type: application/json"})
    Call<List<AIOWinningsTransactionsResponseData>> getWinningsTransactionsApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    @GET("/app/txns")
    @Headers({"Content-Type: application/json"})
    Call<List<JoshAllTransactionsResponseData>> getAllTransactionsApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    @GET("/api/contests")
    @Headers({"Content-Type: application/json"})
    Call<List<FantasyContestsForMatchResponseData>> getAllContestsForTheMatch(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("match_id") int match_id);

    /**
     * Has the same parameter shape as getAllMatchesList: limit, offset, then a status string. Only
     * the path and therefore the result set differ.
     */
    @GET("/api/my-matches")
    @Headers({"Content-Type: application/json"})
    Call<List<FantasyAllMatchesResponseData>> getMyMatchesList(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("limit") String limit, @Query("offset") String offset, @Query("status") String status);

    /**
     * Both team lookups use paths without a leading slash. This one selects a team by int id in
     * the path, and getMyTeamsForTheMatch filters by match_id in the query and returns a list.
     */
    @GET("api/teams/{team_id}")
    @Headers({"Content-Type: application/json"})
    Call<FantasyGetMyTeamsResponseData> getTeamDetailsByTeamId(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("team_id") int team_id);

    @GET("api/teams")
    @Headers({"Content-Type: application/json"})
    Call<List<FantasyGetMyTeamsResponseData>> getMyTeamsForTheMatch(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("match_id") int match_id);

    @GET("/api/matches/{match_id}")
    @Headers({"Content-Type: application/json"})
    Call<FantasyGetMatchDetailsResponseData> getMatchDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("match_id") int match_id);

    /**
     * Unlike the quiz leaderboard, this returns a single Leaderboard object and is paged with
     * limit and offset. The relative path puts it under the base URL's path, not the host root.
     */
    @GET("api/contests/{contest_id}/leaderboard")
    @Headers({"Content-Type: application/json"})
    Call<Leaderboard> getLeaderboardDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("contest_id") int contest_id, @Query("limit") String limit, @Query("offset") String offset);

    @GET("/api/contests/{contest_id}/running-contest")
    @Headers({"Content-Type: application/json"})
    Call<FantasyGetRunningContestDetailsResponseData> getRunningContestDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("contest_id") int contest_id);

    @GET("/app/txns/deposit-history")
    @Headers({"Content-Type: application/json"})
    Call<List<DepositHistoryResponseData>> getDepositHistory(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    @GET("/app/withdrawals/crypto-account")
    @Headers({"Content-Type: application/json"})
    Call<CryptoListResponse> getCryptoList(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * The missing leading slash makes this path relative to the base URL's path. No paging
     * parameters are sent.
     */
    @GET("app/txns/bet-count-summary")
    @Headers({"Content-Type: application/json"})
    Call<UserBetData> getUserBetData(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @GET("/app/promotions")
    @Headers({"Content-Type: application/json"})
    Call<List<FantasyAllPromotionsResponseData>> getAllPromotions(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @GET("/app/scratch-cards")
    @Headers({"Content-Type: application/json"})
    Call<List<ScratchCardResponseData>> getAllScratchCards(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * All three filters are optional Strings; Retrofit omits any that are null.
     */
    @GET("/app/leaderboards")
    @Headers({"Content-Type: application/json"})
    Call<List<SpecialContestData>> getAllSpecialContestsList(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("gameType") String gameType, @Query("tableType") String tableType, @Query("status") String status);

    @GET("/app/promos/coupons")
    @Headers({"Content-Type: application/json"})
    Call<List<OffersResponseData>> getAllOffers(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * The type filter is fixed in the path, so callers cannot request another type through this
     * method.
     */
    @GET("/app/list-pg-bonus-coupons?type=deposit")
    @Headers({"Content-Type: application/json"})
    Call<List<PgOffersResponseData>> getPgOffers(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * getBannersByPageId and getBannersForPage hit the same path but send different query names:
     * page_id in this one, page and tableType in the next. Choose the method whose query names the
     * request needs.
     */
    @GET("/app/promos/banners")
    @Headers({"Content-Type: application/json"})
    Call<List<AIOBannersResponse>> getBannersByPageId(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("page_id") String pageId);

    @GET("/app/promos/banners")
    @Headers({"Content-Type: application/json"})
    Call<List<AIOBannersResponse>> getBannersForPage(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("page") String page, @Query("tableType") String tableType);

    @GET("app/event-tickers")
    @Headers({"Content-Type: application/json"})
    Call<List<EventTickerResponseData>> getEventTickerText(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("page") String page);

    /**
     * The amount is a double, and Retrofit formats it with toString, so 250 becomes amount=250.0.
     * The coupon code is percent-encoded into its path segment, so a space in it becomes %20.
     */
    @GET("/app/promos/coupons/{coupon_code}/apply")
    @Headers({"Content-Type: application/json"})
    Call<AIOApplyCouponResponse> applyAndValidateCoupon(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("coupon_code") String coupon_code, @Query("amount") double amount);

    /**
     * Both codes are separate path segments. Coupon ABC, payment code PX and amount 100 give
     * /app/promos/coupons/ABC/PX/apply?amount=100.0.
     */
    @GET("/app/promos/coupons/{coupon_code}/{pg_code}/apply")
    @Headers({"Content-Type: application/json"})
    Call<AIOApplyCouponResponse> applyAndValidatePgCoupon(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("coupon_code") String couponCode, @Path("pg_code") String pgCode, @Query("amount") double amount);

    /**
     * Takes a token even though it validates a signup promo code. The code goes in the path and is
     * percent-encoded like the coupon codes above.
     */
    @GET("/app/promos/signup/{promo_code}")
    @Headers({"Content-Type: application/json"})
    Call<AIOApplyPromoCodeResponse> applyAndValidateSingupPromoCode(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("promo_code") String promo_code);

    @POST("/app/promotions/{promoType}/{promoId}/redeem")
    @Headers({"Content-Type: application/json"})
    Call<FantasyAllPromotionsResponseData.PromotionReward> redeemPromotions(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("promoType") String promoType, @Path("promoId") int promoId);

    /**
     * Shares the nested PromotionReward return type with redeemPromotions. The path lacks a
     * leading slash, so it resolves relative to the base URL's path.
     */
    @POST("app/promotions/redeem/redeem_coupon/{redeem_code}")
    @Headers({"Content-Type: application/json"})
    Call<FantasyAllPromotionsResponseData.PromotionReward> redeemPromotionsCoupon(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("redeem_code") String redeemCode);

    /**
     * Also posts with an empty body, but returns AIOApplyRedeemCodeResponse instead of
     * PromotionReward, so scratch-code results are parsed differently from promotion redemptions.
     */
    @POST("/app/promotions/redeem/scratch_card/{scratch_code}")
    @Headers({"Content-Type: application/json"})
    Call<AIOApplyRedeemCodeResponse> redeemScratchCode(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("scratch_code") String scratch_code);

    @GET("/app/ll/level-info")
    @Headers({"Content-Type: application/json"})
    Call<List<LoyaltyPrivilegesData>> getLoyaltyPrivilegesObject(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * Sends no Authorization header, only X-Application plus page and lang. The raw ResponseBody
     * leaves parsing to the caller, who must also close it.
     */
    @GET("api/v1/contents")
    Call<ResponseBody> getContentApi(@Header("X-Application") String xApplication, @Query("page") String page, @Query("lang") String lang);

    @GET("api/v1/faqs")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> getFaqsByPageName(@Header("X-Application") String xApplication, @Query("pageName") String pageName, @Query("lang") String lang);

    /**
     * The skin_id value is fixed in the path here and in the other skin_id endpoints below. Every
     * such call sends the same value, and callers cannot change it through these methods.
     */
    @GET("/app/pages?skin_id=29")
    @Headers({"Content-Type: application/json"})
    Call<List<GamePagesList>> getGamePages(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * The int id fills the path segment, and expand_all is appended after the fixed skin_id query.
     * Because expand_all is a String, a null leaves it out.
     */
    @GET("/app/pages/{id}?skin_id=29")
    @Headers({"Content-Type: application/json"})
    Call<List<GamePagesCategoriesList>> getCategoriesByPagesId(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("id") int id, @Query("expand_all") String expand_all);

    /**
     * The path template ends with a bare question mark, and the limit and offset arguments are
     * appended as the query.
     */
    @GET("/app/categories/{id}?")
    @Headers({"Content-Type: application/json"})
    Call<List<GameDeatailsObject>> getGamesByCategoryId(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("id") int id, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * Two overloads share this name and path. This one filters by an int pageId, and the next by a
     * String category_id placed before the name filters. Java chooses the overload from the
     * argument types, and that choice decides which query names are sent after the fixed
     * expand_all and skin_id.
     */
    @GET("/app/categories?expand_all=true&skin_id=29")
    @Headers({"Content-Type: application/json"})
    Call<List<GamePagesCategoriesList>> getSearchGamesDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("gameName") String gameName, @Query("contentProviderName") String contentProviderName, @Query("pageId") int pageId);

    @GET("/app/categories?expand_all=true&skin_id=29")
    @Headers({"Content-Type: application/json"})
    Call<List<GamePagesCategoriesList>> getSearchGamesDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("category_id") String category_id, @Query("gameName") String gameName, @Query("contentProviderName") String contentProviderName);

    /**
     * The query name is hyphenated page-id, unlike pageId in getSearchGamesDetails. The overload
     * below adds a cat-id String, and a null value there drops it from the URL.
     */
    @GET("/app/games/content-providers?skin_id=29")
    @Headers({"Content-Type: application/json"})
    Call<List<GamesProviderList>> getSearchProviderDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("page-id") int pageId);

    @GET("/app/games/content-providers?skin_id=29")
    @Headers({"Content-Type: application/json"})
    Call<List<GamesProviderList>> getSearchProviderDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("page-id") int pageId, @Query("cat-id") String category_id);

    /**
     * All three launchLobby variants return PokerGameUrlResponse. They differ only in whether
     * gameType and providerCode are added to the query: none here, gameType in the first
     * getRwitcGameUrl, both in the second.
     */
    @GET("/app/launchLobby")
    @Headers({"Content-Type: application/json"})
    Call<PokerGameUrlResponse> getPokerGameUrl(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * Table, wager, user id and user name are all sent as query parameters, so they appear in the
     * request URL. Any null among them is omitted.
     */
    @GET("/app/launchGame")
    @Headers({"Content-Type: application/json"})
    Call<TGPLaunchUrlResponse> getBattleGameLaunchUrl(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("gameType") String gameType, @Query("tableId") String tableId, @Query("wagerId") String wagerId, @Query("userId") String userId, @Query("userName") String userName);

    @GET("/app/launchLobby")
    @Headers({"Content-Type: application/json"})
    Call<PokerGameUrlResponse> getRwitcGameUrl(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("gameType") String gameType);

    /**
     * The api-key travels as a query parameter, and no Authorization header is sent.
     */
    @GET("app/is-sas-enabled")
    @Headers({"Content-Type: application/json"})
    Call<SasEnabledResponse> getSasEnabled(@Header("X-Application") String xApplication, @Query("api-key") String apiKey);

    @GET("/app/launchLobby")
    @Headers({"Content-Type: application/json"})
    Call<PokerGameUrlResponse> getRwitcGameUrl(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("gameType") String gameType, @Query("providerCode") String providerCode);

    @GET("/app/lobbies/{lobby_name}")
    @Headers({"Content-Type: application/json"})
    Call<List<LobbyGamesResponse>> getLobbyGamesByName(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("lobby_name") String lobby_name);

    /**
     * The lobby names a_f and a_a are fixed in these paths. getLobbyGamesByName reaches the same
     * path shape with any caller-given name, so it with those values gives the same request.
     */
    @GET("/app/lobbies/a_f")
    @Headers({"Content-Type: application/json"})
    Call<List<LobbyGamesResponse>> getLobbyFeaturedGames(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @GET("/app/lobbies/a_a")
    @Headers({"Content-Type: application/json"})
    Call<List<LobbyGamesResponse>> getLobbyAllGames(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * Takes gameType, limit and offset, in that order, as optional query Strings.
     */
    @GET("/api/game-log")
    @Headers({"Content-Type: application/json"})
    Call<List<GameHistoryResponse>> getGameHistory(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("gameType")  String gameType, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * sasResetPassword, resetPassword and getResetPasswordApi send no Authorization header. The
     * last two share one path with different body and response types.
     */
    @POST("/app/sas/resetPassword")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> sasResetPassword(@Header("X-Application") String xApplication, @Body ResetPwdRequestData resetPwdRequestData);

    /**
     * Sent with only X-Application, so it can run before a token exists.
     */
    @GET("/app/features")
    @Headers({"Content-Type: application/json"})
    Call<FingerprintActivation> getFingerPrintActivationDetail(@Header("X-Application") String xApplication);

    /**
     * getDepositsTransactionsApi below reads the same path but returns a raw ResponseBody. This
     * variant parses straight into a typed list.
     */
    @GET("/app/txns/deposits")
    @Headers({"Content-Type: application/json"})
    Call<List<JoshDepositsTransactionsResponseData>> getPaymentTransactionsApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    @POST("/app/resetPassword")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> resetPassword(@Header("X-Application") String xApplication, @Body ResetPwdRequestData resetPwdRequestData);

    /**
     * The document-extraction and validation calls authenticate with account-id and api-key
     * headers instead of X-Application and Authorization. Their paths have no leading slash, so
     * they resolve under the path of whichever base URL the creating Retrofit instance uses.
     */
    @POST("tasks/sync/extract/ind_pan")
    @Headers({"Content-Type: application/json"})
    Call<AIOIDFYExtractPanDetailsResponse> extractPanDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractPanDetailsRequestData aioidfyExtractPanDetailsRequestData);

    /**
     * Reuses the PAN request and response types for a different document path, so the same fields
     * model both kinds of extraction.
     */
    @POST("tasks/sync/extract/ind_voter_id")
    @Headers({"Content-Type: application/json"})
    Call<AIOIDFYExtractPanDetailsResponse> extractVoterIdDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractPanDetailsRequestData aioidfyExtractPanDetailsRequestData);

    @POST("tasks/sync/extract/ind_driving_license")
    @Headers({"Content-Type: application/json"})
    Call<AIOIDFYExtractPanDetailsResponse> extractDrivingLicenseDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractPanDetailsRequestData aioidfyExtractPanDetailsRequestData);

    /**
     * The only extraction call with its own request and response models. The PAN, voter id and
     * driving license calls all share one pair.
     */
    @POST("tasks/sync/extract/ind_aadhaar")
    @Headers({"Content-Type: application/json"})
    Call<AIOIDFYExtractAadhaarDetailsResponse> extractAadhaarDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractAadhaarDetailsRequestData aioidfyExtractAadhaarDetailsRequestData);

    /**
     * Posts to a general document validation path despite the method's name. The document being
     * checked depends on the AIOIDFYValidateDocumentRequestData the caller fills in.
     */
    @POST("tasks/sync/validate/document")
    @Headers({"Content-Type: application/json"})
    Call<AIOIDFYDocValidationResponse> validatePan(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYValidateDocumentRequestData aioidfyValidateDocumentRequestData1);

    /**
     * The identifier query is sent alongside the token, and a null identifier is omitted.
     */
    @GET("/app/ota-update")
    @Headers({"Content-Type: application/json"})
    Call<AIOUpdateDetailsResponse> getUpdateDetailsApi(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Query("identifier") String identifier);

    @GET("/app/txns/deposits")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> getDepositsTransactionsApi(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * getBonusesTransactionsApi returns a raw ResponseBody from /app/txns/bonuses, while
     * getBonusTransactionsApi reads a different path, /app/bonus-history, into a typed list.
     */
    @GET("/app/txns/bonuses")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> getBonusesTransactionsApi(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    @GET("/app/bonus-history")
    @Headers({"Content-Type: application/json"})
    Call<List<BonusTransactionResponseData>> getBonusTransactionsApi(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Query("offset") String offset, @Query("limit") String limit);

    @GET("/app/profile")
    @Headers({"Content-Type: application/json"})
    Call<JoshProfileDetailsResponseData> getProfileDetails(@Header("X-Application") String XApplication, @Header("Authorization") String token);

    /**
     * Sends the current Authorization value together with a JoshLoginRequestData body, the same
     * request type that sendLoginData uses.
     */
    @POST("/app/refresh-token")
    @Headers({"Content-Type: application/json"})
    Call<AIORefreshTokenResponseData> refreshToken(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Body JoshLoginRequestData joshLoginRequestData);

    @POST("/app/profile/update-phone-number")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> postUpdatePhoneNumber(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Body PhoneUpdateRequestData phoneUpdateRequestData);

    /**
     * getBalanceByPage and getRummyBalance share this path. The first adds a page query and the
     * second sends none, and both parse into JoshFetchBalanceResponseData.
     */
    @GET("/app/balance")
    @Headers({"Content-Type: application/json"})
    Call<JoshFetchBalanceResponseData> getBalanceByPage(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Query("page") String page);

    @GET("/app/balance")
    @Headers({"Content-Type: application/json"})
    Call<JoshFetchBalanceResponseData> getRummyBalance(@Header("X-Application") String XApplication, @Header("Authorization") String token);

    /**
     * The Java parameter is named longitude because long is a keyword, but the query name sent is
     * long. Coordinates are passed as Strings, as are the type filters.
     */
    @GET("/api/tables")
    @Headers({"Content-Type: application/json"})
    Call<List<JoshLobbyCardListResponseData>> getRummyTables(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Query("lat") String lat, @Query("long") String longitude, @Query("gameType") String gameType, @Query("tableType") String tableType);

    /**
     * sendQuizBuyInData posts to a different path with its gameType fixed in the URL, and it
     * returns the same JoshBuyInCallResponseData model.
     */
    @POST("/app/buyin")
    @Headers({"Content-Type: application/json"})
    Call<JoshBuyInCallResponseData> sendBuyInData(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Body JoshBuyinRequestData joshBuyinRequestData);

    @POST("/api/join?gameType=quiz")
    @Headers({"Content-Type: application/json"})
    Call<JoshBuyInCallResponseData> sendQuizBuyInData(@Header("X-Application") String XApplication, @Header("Authorization") String token, @Body QuizBuyinRequestData quizBuyinRequestData);

    /**
     * The status filter is fixed in the path. The method returns the same wrapper type as
     * getPaymentWithdraw, which reads the same path with paging instead.
     */
    @GET("/app/withdrawals?status=1")
    @Headers({"Content-Type: application/json"})
    Call<JoshWithdrawalTransactionsResponseData> getWithdrawRequestListApi(@Header("X-Application") String XApplication, @Header("Authorization") String token);

    @GET("/app/list-psp-modes")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> getWithdrawPaymentMethods(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * The GET returns items of LinkPaymentMethodRequestData, the same type the POST below sends.
     * One model therefore describes both a linked entry and a new link request.
     */
    @GET("/app/payments")
    @Headers({"Content-Type: application/json"})
    Call<List<LinkPaymentMethodRequestData>> getLinkedPaymentMethods(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @POST("/app/payments")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> linkPaymentMethod(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body LinkPaymentMethodRequestData linkPaymentMethodRequestData);

    /**
     * Posts to the same path as linkPaymentMethod with a different body type. The request differs
     * only in which object the converter serializes.
     */
    @POST("/app/payments")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> linkBankIdMethod(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body BankIdRequestData bankIdData);

    @GET("/app/manual-dep")
    @Headers({"Content-Type: application/json"})
    Call<List<ManualPGBankDetailsObject>> getManualPGBankDetailsObject(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @POST("/app/payments/toggle")
    @Headers({"Content-Type: application/json"})
    Call<BankEnableDisableResponse> setBankEnableDisable(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body BankEnableDisableRequestData bankEnableDisableRequestData);

    @GET("/app/list-psps")
    @Headers({"Content-Type: application/json"})
    Call<List<WdPaymentGatewayObject>> getPaymentGatewayTypes(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("type") String type);

    /**
     * The order id is a named text part, and the screenshot is an unnamed part that must carry its
     * own field name and filename. getManualPGBankDetailsObject reads this path with GET.
     */
    @Multipart
    @POST("/app/manual-dep")
    Call<ResponseBody> uploadManualPGDetails(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Part("order-id") RequestBody orderId,
                                             @Part MultipartBody.Part screenshot);

    /**
     * Three methods post to /app/txns/init. This one sends only the two base headers and parses
     * into JoshInitiateTransactionResponseData, while the other two add the x-request headers and
     * parse into JoshInitiateTransactionResponseData2.
     */
    @POST("/app/txns/init")
    @Headers({"Content-Type: application/json"})
    Call<JoshInitiateTransactionResponseData> getInitiatePaytmTransactionApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshInitiateTransactionRequest initiateTransactionRequest);

    /**
     * The value passed as xApplication is sent under the x-app-access-key header, not
     * X-Application. The body is a Gson JsonObject, so the caller builds its fields by hand
     * instead of through a model class.
     */
    @POST("/api/requests/create")
    @Headers({"Content-Type: application/json"})
    Call<PlayerPublicKey> getRequestId2(@Header("x-app-access-key") String xApplication, @Body JsonObject jsonObject);

    @POST("/app/resetPassword")
    @Headers({"Content-Type: application/json"})
    Call<JoshGenericOnlyStatusResponseData> getResetPasswordApi(@Header("X-Application") String xApplication, @Body JoshResetPasswordRequestData joshResetPasswordRequestData);

    /**
     * Matches getInitiateManualTransactionApi except for the body type. Null values for the
     * x-request or advertiser headers are dropped from the request.
     */
    @POST("/app/txns/init")
    @Headers({"Content-Type: application/json"})
    Call<JoshInitiateTransactionResponseData2> getInitiatePaytmTransactionApi2(@Header("X-Application") String xApplication, @Header("Authorization") String token,
                                                                               @Header("x-request-id") String xRequestId,
                                                                               @Header("x-request-id2") String xRequestId2, @Header("x-advertiser-id") String xAdvertiserId,
                                                                               @Body JoshInitiateTransactionRequest joshChangePassRequestData);
    @POST("/app/txns/init")
    @Headers({"Content-Type: application/json"})
    Call<JoshInitiateTransactionResponseData2> getInitiateManualTransactionApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Header("x-request-id") String xRequestId,
                                                                               @Header("x-request-id2") String xRequestId2, @Header("x-advertiser-id") String xAdvertiserId, @Body JoshInitiateManualTransactionRequest joshInitiateManualTransactionRequest);

    /**
     * Create and edit take the same request and response types. Edit adds the team id as a path
     * segment, so team 9 posts to /api/teams/9. Retrofit binds by annotation, so it does not
     * matter that the body comes before the path parameter.
     */
    @POST("/api/teams")
    @Headers({"Content-Type: application/json"})
    Call<FantasyCreateTeamResponseData> createMyFantasyTeam(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body FantasyCreateTeamRequestData fantasyCreateTeamRequestData);

    @POST("/api/teams/{team_id}")
    @Headers({"Content-Type: application/json"})
    Call<FantasyCreateTeamResponseData> editMyFantasyTeam(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body FantasyCreateTeamRequestData fantasyCreateTeamRequestData, @Path("team_id") int teamID);

    /**
     * Takes the contest id as a String, while the other contest paths take an int. A value such as
     * "12" still yields /api/contests/12/join.
     */
    @POST("/api/contests/{contest_id}/join")
    @Headers({"Content-Type: application/json"})
    Call<FantasyJoinContestResponseData> joinContest(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Path("contest_id") String contest_id, @Body FantasyJoinContestRequestData fantasyJoinContestRequestData);

    @GET("/api/matches")
    @Headers({"Content-Type: application/json"})
    Call<List<FantasyAllMatchesResponseData>> getAllMatchesList(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Query("limit") String limit, @Query("offset") String offset, @Query("status") String status);

    @GET("/app/profile/list-phone-numbers")
    @Headers({"Content-Type: application/json"})
    Call<List<phoneNumbersData>> getPhoneNumbers(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @GET("/app/referAFriend")
    @Headers({"Content-Type: application/json"})
    Call<AioReferAFriendResponseData> referAFriend(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    @GET("/app/haptik-status")
    @Headers({"Content-Type: application/json"})
    Call<HaptikStatusResponse> getHaptikStatus(@Header("X-Application") String xApplication, @Header("Authorization") String token);

    /**
     * Sends no Authorization header, only X-Application and the body.
     */
    @POST("/app/update")
    @Headers({"Content-Type: application/json"})
    Call<JoshFcmTokenUpdateResponseData> sendFcmTokenUpdateData(@Header("X-Application") String xApplication,  @Body JoshFCMTokenUpdateRequestData joshFcmTokenUpdateData);

    /**
     * The same JoshReadReceiptAcknowledgement type is both the request body and the parsed
     * response.
     */
    @POST("/app/notification/readReceipt")
    @Headers({"Content-Type: application/json"})
    Call<JoshReadReceiptAcknowledgement> sendReadReceiptAcknowledgement(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshReadReceiptAcknowledgement joshReadReceiptAcknowledgement);

    /**
     * Four methods post to /app/profile with different body types and share one status response.
     * The request differs only in which object the converter serializes, so adding a field to one
     * body type does not change the others.
     */
    @POST("/app/profile")
    @Headers({"Content-Type: application/json"})
    Call<JoshGenericOnlyStatusResponseData> getUpdateProfileApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshUpdateUsernameRequest joshUpdateUsernameRequest);

    @POST("/app/profile")
    @Headers({"Content-Type: application/json"})
    Call<JoshGenericOnlyStatusResponseData> getUpdateEmailApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshUpdateEmailRequest joshUpdateEmailRequest);

    @POST("/app/profile")
    @Headers({"Content-Type: application/json"})
    Call<JoshGenericOnlyStatusResponseData> getUpdateUsernameEmailDetailsApi(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshUpdateUsernameEmailRequest joshUpdateUsernameEmailRequest);

    @POST("/app/profile")
    @Headers({"Content-Type: application/json"})
    Call<JoshGenericOnlyStatusResponseData> updateProfile(@Header("X-Application") String xApplication, @Header("Authorization") String token, @Body JoshUpdateProfileRequest joshUpdateProfileRequest);
}
