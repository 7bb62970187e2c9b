package callbacks;

import android.content.Context;

import com.dranono.games.KycActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.model.KycResponseDetailsData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.StringResources;

import errors.ApiErrorParser;
import network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Replies of KycActivity's requests, chosen by kind: 0 a document upload, 1 the KYC details, any
 * other value the profile details.
 */
public final class KycResponseCallback extends ApiCallback {

    public final KycActivity activity;
    public final int kind;

    public KycResponseCallback(KycActivity activity, Context context, int kind) {
        super(context, 0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccessResponse(Response response) {
        switch (kind) {
            case 0:
                activity.dismissProgressDialog();
                AIOApplication.showToast(activity, activity.getString(StringResources.kyc_upload_successfull));
                // The details asked for beside the upload may predate it; these show the new side.
                activity.fetchKycDetails();
                break;
            case 1:
                // The list is replaced, so each tab shows the sides the server holds now.
                activity.dismissProgressDialog();
                KycResponseDetailsData details = (KycResponseDetailsData) response.body();
                activity.kycDataList.clear();
                activity.kycDataList.addAll(details.getmKycDocuments());
                activity.showKycDocuments();
                break;
            default:
                activity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                break;
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        activity.dismissProgressDialog();
        // The server's message is preferred; an upload falls back to the KYC failure text.
        AIOErrorResponse error = ApiErrorParser.parseError(response);
        String message;
        if (error != null) {
            message = error.getmMessage();
        } else if (kind == 0) {
            message = activity.getString(StringResources.kyc_failed_try_again);
        } else {
            message = activity.getString(StringResources.server_not_responding);
        }
        AIOApplication.showErrorToast(activity, message);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        activity.dismissProgressDialog();
        AIOApplication.showErrorToast(activity, activity.getString(StringResources.server_not_responding));
    }
}
