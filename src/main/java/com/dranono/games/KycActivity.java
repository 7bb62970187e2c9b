/*
 * Lets a user choose an identity document tab (Aadhaar or PAN), photograph a document side with
 * the system camera, and upload the photo as a multipart request, while also loading the user's
 * profile and earlier KYC records and showing each record's image and approval state. A tap on a
 * capture tile sets documentType and starts the camera with a FileProvider URI. onActivityResult
 * copies the matching file path into currentImagePath and passes the URI to processImage, which
 * previews the photo, uploads it through uploadKycDocument2 and then reloads the KYC details.
 * Server replies go to KycResponseCallback, tagged 0 for an upload, 1 for KYC details and 2 for
 * the profile. documentType, currentImagePath, kycDocumentType and kycDataList are the shared
 * state that links these steps.
 */
package com.dranono.games;

import logging.AppLogger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.JoshKycResponseData;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ActivityDialogClickListener;
import callbacks.KycResponseCallback;

import app.ui2.ProgressDialog2;

import compress.ImageCompressor;

import dialogs.DialogBuilder;

import network.RetrofitClient;

import androidx.core.content.ContextCompat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Every tappable view in the layout sends its clicks to this class's onClick, which tells the
 * views apart by identity.
 */
public class KycActivity extends MainActivity implements View.OnClickListener {

    /**
     * Self-reference set in onCreate. It is passed to the static helpers and to each
     * KycResponseCallback, and it is used to reach resources.
     */
    public KycActivity activity;
    public ImageView aadhaarImage;
    public ImageView frontUploadImage;
    public LinearLayout frontUnuploadLayout;
    public ImageView updatedImage, backButton;
    public ImageView backUploadImage;
    public CardView aadhaarCard;
    public CardView panCard,bottomScanCard;
    public CardView aadhaarCircle;
    public CardView panCircle;
    public TextView titleText;
    public LinearLayout instructionLayout;
    public Button uploadFrontButton,uploadBackButton;
    public TextView instructionBackText;
    public TextView titleBackText;
    public TextView frontApprovalStatus;
    public TextView backApprovalStatus;
    public LinearLayout backUploadCard;
    public LinearLayout backUnuploadLayout;
    // initially Aadhaar is selected
    public boolean panSelected = false;
    public TextView guideMsgText;
    public JoshProfileDetailsResponseData profileDetails;

    /**
     * Empty until a capture tile is tapped. getDocumentType and getIdType only recognise five
     * exact names and return "" for anything else, including this initial value.
     */
    public String documentType="";
    /**
     * Final and empty, so every upload sends an empty idNo form field.
     */
    public final String idNumber="";
    /**
     * Selected tab code, 4 for the Aadhaar tab and 2 for the PAN tab. showKycDocuments compares it
     * as a string, so 4 matches a record whose getKycDocumentType is "4".
     */
    public int kycDocumentType =4;

    /**
     * Used both as the camera permission request code and as the front capture's activity request
     * code. launchCamera passes the literal 2241, which equals this value, so its results reach
     * the front branch of onActivityResult.
     */
    private static final int CAMERA_REQ_CODE = 2241;
    /**
     * Request code used only by the back-side capture in onClick. onActivityResult uses it to pick
     * backImagePath and backImageUri.
     */
    private static final int CAMERA_REQ_CODE_BACK = 10001;
    /**
     * Absolute paths of the photo files, set before each camera launch. onActivityResult copies
     * one of them into currentImagePath, which loadBitmapFromPath decodes for the preview and the
     * upload.
     */
    public String frontImagePath;
    public String backImagePath;
    public String currentImagePath;

    public Uri frontImageUri;
    public Uri backImageUri;


    /**
     * Raw list of earlier KYC records. showKycDocuments casts each element to JoshKycResponseData,
     * and onClick checks its size to decide whether to clear the previews.
     */
    public final ArrayList kycDataList=new ArrayList();

    public static final int defaultCode=0;
    /**
     * Inflates the KYC layout through the parent's inflateStub, looks up the views and sends every
     * tappable one to onClick. It then paints the Aadhaar tab as selected, matching panSelected
     * false and kycDocumentType 4, and finally starts the profile and KYC-detail requests.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        ProgressDialog2 progressDialog=new ProgressDialog2(this);
        // inflateStub comes from MainActivity. Every findViewById below depends on this layout
        // already being in place.
        inflateStub(R.layout.activity_kyc_verification);
        updatedImage = findViewById(R.id.updated_img);
        TextView uploadMessage = findViewById(R.id.txt_errormsg);

        aadhaarCard = findViewById(R.id.aadharSelection);
        panCard = findViewById(R.id.panCard);
        aadhaarImage = findViewById(R.id.aadharImage);

        backButton = findViewById(R.id.navigateBack);
        titleText = findViewById(R.id.tvTitle);

        //Back Image Instruction
        instructionLayout=findViewById(R.id.instructionBackTv);
        instructionBackText=findViewById(R.id.tvInstructionBack);

        // Front Image Instruction
        guideMsgText=findViewById(R.id.tvGuideMsgFront);

        bottomScanCard = findViewById(R.id.card_bottom_scan);

        //Adhaar
        frontUploadImage=findViewById(R.id.uploadFI);
        aadhaarCircle = findViewById(R.id.crd_circular_aadhaar);

        //Pan Card
        panCircle = findViewById(R.id.card_circular_pan);

        //Upload Button
        uploadFrontButton=findViewById(R.id.uploadFrontImage);
        uploadBackButton=findViewById(R.id.uploadBackImage);

        backUploadCard=findViewById(R.id.cardUploadBackImage);
        backUploadImage=findViewById(R.id.uploadBI);

        LinearLayout aadhaarLayout = findViewById(R.id.aadharLayout);
        LinearLayout panLayout = findViewById(R.id.panLayout);
        TextView aadhaarText = findViewById(R.id.aadharTv);
        TextView panText = findViewById(R.id.panTv);
        titleBackText = findViewById(R.id.titleBack);
        LinearLayout titleInstructionLayout = findViewById(R.id.titleInstructionLayout);
        frontApprovalStatus = findViewById(R.id.frontImgApprovalStatus);
        backApprovalStatus = findViewById(R.id.backImgApprovalStatus);
        frontUnuploadLayout = findViewById(R.id.layout_unUpload);
        backUnuploadLayout = findViewById(R.id.layout_unUploadBack);

        aadhaarCard.setOnClickListener(this);
        panCard.setOnClickListener(this);
        backButton.setOnClickListener(this);
        frontUploadImage.setOnClickListener(this);
        backUploadImage.setOnClickListener(this);
        uploadFrontButton.setOnClickListener(this);
        uploadBackButton.setOnClickListener(this);
        guideMsgText.setOnClickListener(this);
        bottomScanCard.setOnClickListener(this);

        // Same four background assignments as the Aadhaar branch of onClick, so the first screen
        // looks as if that tab had been tapped.
        aadhaarCard.setBackgroundResource(R.drawable.proceed_button);
        panCard.setBackgroundResource(R.drawable.edit_txt_border);
        aadhaarCircle.setBackgroundResource(R.drawable.proceed_button_border);
        panCircle.setBackgroundResource(R.drawable.circular_selection_drawable);
        titleText.setText(getResources().getString(R.string.kyc_verification));

        // Only fetchKycDetails shows a progress dialog. The profile request runs without one.
        fetchProfile();
        fetchKycDetails();


    }

    /**
     * Calls AIOApplication.fetchProfileDetails with the API-key string resource and the stored
     * auth token. The reply goes to KycResponseCallback in mode 2.
     */
    public final void fetchProfile(){
        AIOApplication.fetchProfileDetails(activity.getResources().getString(R.string.aoi_server_api_key), AIOApplication.getAuthToken(activity))
                .enqueue(new KycResponseCallback(KycActivity.this,activity,2));
    }
    /**
     * Shows the loading dialog, then builds the service interface from RetrofitClient on each call
     * and requests the KYC records. Mode 1 marks the reply as KYC details. processImage also calls
     * this after each capture to refresh the screen.
     */
    public final void fetchKycDetails(){
        showProgressDialog(getResources().getString(R.string.loading_kyc_details));
        RetrofitClient.getClient().create(AIOServicesInterface.class)
                .getKycDetails(activity.getResources().getString(R.string.aoi_server_api_key), AIOApplication.getAuthToken(activity))
                .enqueue(new KycResponseCallback(KycActivity.this,activity,1));

    }

    /**
     * Static two-state version of updateDocumentUi that works through the given activity's public
     * fields. Status 1 shows approved in green, and any other value, including -1, shows the
     * pending message in red. The side's capture tile is always hidden, so a rejected side cannot
     * be retaken from this path.
     */
    public static void showUploadedDocument(KycActivity kycActivity, JoshKycResponseData kyData) {
        if (kycActivity.getDocumentSide(kyData.getIdType()) == 1) {
            kycActivity.showUpdatedImage();
            kycActivity.frontUploadImage.setVisibility(View.GONE);
            loadImage(kycActivity.activity, kycActivity.updatedImage, kyData.getIdFileURL());

            if (1 == kyData.getIdApprovalStatus()) {
                kycActivity.frontApprovalStatus.setText(kycActivity.activity.getResources().getString(R.string.kyc_approved));
                kycActivity.frontApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            } else {
                kycActivity.frontApprovalStatus.setText(kycActivity.activity.getResources().getString(R.string.kyc_approval_pending_msg));
                kycActivity.frontApprovalStatus.setTextColor(kycActivity.activity.getResources().getColor(R.color.red_E6214E));
            }
        } else {
            // back side
            kycActivity.backUploadImage.setVisibility(View.GONE);
            // Back-side images go into aadhaarImage whatever the document kind, because that view
            // is the shared back preview.
            loadImage(kycActivity.activity, kycActivity.aadhaarImage, kyData.getIdFileURL());
            kycActivity.showAadhaarImage();

            if (1 == kyData.getIdApprovalStatus()) {
                kycActivity.backApprovalStatus.setText(kycActivity.activity.getResources().getString(R.string.kyc_approved));
                kycActivity.backApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            } else {
                kycActivity.backApprovalStatus.setText(kycActivity.activity.getResources().getString(R.string.kyc_approval_pending_msg));
                kycActivity.backApprovalStatus.setTextColor(kycActivity.activity.getResources().getColor(R.color.red_E6214E));
            }
        }
    }

    /**
     * Does nothing unless AppLogger.isActivityActive accepts the activity. With a URL, Glide loads
     * it into the view and shows the banner placeholder while loading. With a null URL, the view
     * gets a flat colour and is made non-clickable. A null view is ignored.
     */
    public static void loadImage(KycActivity activity, ImageView imgView, String nickImg) {
        if (AppLogger.isActivityActive(activity)) {
            if (imgView != null && nickImg != null) {
                ((RequestBuilder) Glide
                        .with(activity)
                        .load(nickImg)
                        .placeholder(activity.getResources().getDrawable(R.mipmap.offer_banner_one)))
                        .into(imgView);

            } else if (imgView != null) {
                // If imgView is not null, but nickImg is null
                imgView.setImageDrawable(activity.getResources().getDrawable(R.color.red_40_E6214E));
                imgView.setClickable(false);
            }
        }
    }

    /**
     * Starts the front-side capture. If no app can handle ACTION_IMAGE_CAPTURE, it returns without
     * any message. The photo file lives in Pictures/<app_name> under the app's external files
     * directory and is named like tez_<millis>kyc.jpg. The path and URI are stored before
     * launching because the result intent does not carry them back.
     */
    public final void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager())!= null) {
            File photoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
            if(!photoDir.exists()){
                photoDir.mkdirs();
            }
            File photoFile = new File(photoDir, "tez_" + System.currentTimeMillis() + "kyc.jpg");
            frontImagePath = photoFile.getAbsolutePath();
            // The authority is the package name plus ".GenericFileProvider". It has to match a
            // provider declared for this package, or getUriForFile throws.
            frontImageUri = FileProvider.getUriForFile(this, getPackageName() + ".GenericFileProvider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, frontImageUri);
            // The write grant lets the camera app write the full-size photo into this file through
            // the URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, 2241);
        }
    }


    /**
     * A null URI only shows an error toast. Otherwise the image is read and encoded, and then
     * documentType decides whether to preview and upload. The KYC details are refetched in every
     * case that does not throw. A FileNotFoundException from openInputStream shows a toast and
     * skips both the upload and the refresh.
     */
    public final void processImage(Uri imageUri) {
        if(imageUri == null){
            AIOApplication.showErrorToast(activity,activity.getResources().getString(R.string.something_went_wromg));
            return;
        }
        try {
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, false);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArray = baos.toByteArray();
            String encodedImageBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);

            // The Aadhaar check is a separate if, outside the chain below. It still runs only
            // once, because "ind_aadhaar" matches neither later branch. An empty id type matches
            // no branch and uploads nothing.
            if (getIdType().equalsIgnoreCase("ind_aadhaar")) {
                setPreviewBitmap();
                uploadKycDocument2();
            }
            if (getIdType().equalsIgnoreCase("ind_voter_id")) {
                setPreviewBitmap();
                uploadKycDocument2();
            }else if (getIdType().equalsIgnoreCase("ind_pan")) {
                setPreviewBitmap();
                uploadKycDocument2();
            }
            fetchKycDetails();
        }catch (FileNotFoundException e) {
            AIOApplication.showErrorToast(activity,getString(R.string.file_not_found));
        }
    }

    /**
     * Returns the canonical lowercase name for the five known kinds, ignoring case. For example,
     * "Voter-ID-Back" becomes "voter-id-back" and an unknown value becomes "". The result is the
     * idType form field of the upload.
     */
    public final String getDocumentType(){
        if(documentType.equalsIgnoreCase("pan-card-front")) {
           return "pan-card-front";
           } else if(documentType.equalsIgnoreCase("aadhaar-front")) {
             return "aadhaar-front";
        } else if(documentType.equalsIgnoreCase("aadhaar-back")) {
            return "aadhaar-back";
        } else if(documentType.equalsIgnoreCase("voter-id-front")) {
            return "voter-id-front";
        } else if(documentType.equalsIgnoreCase("voter-id-back")) {
            return "voter-id-back";
        }
        return "";
    }
    /**
     * Maps a document side to its id family, so front and back of the same card share one value.
     * An unknown documentType gives "", which makes processImage skip the preview and the upload.
     */
    public final String getIdType(){
        if(documentType.equalsIgnoreCase("pan-card-front")) {
            return "ind_pan";
        } else if(documentType.equalsIgnoreCase("aadhaar-front")) {
            return "ind_aadhaar";
        } else if(documentType.equalsIgnoreCase("aadhaar-back")) {
            return "ind_aadhaar";
        } else if(documentType.equalsIgnoreCase("voter-id-front")) {
            return "ind_voter_id";
        } else if(documentType.equalsIgnoreCase("voter-id-back")) {
            return "ind_voter_id";
        }
        return "";
    }

    /**
     * Uses case-sensitive Objects.equals, unlike the two getters above. Front sides go to
     * updatedImage and back sides to aadhaarImage. Each branch decodes currentImagePath, so it has
     * to run after onActivityResult has set that field. documentType can satisfy at most one
     * branch across the two chains.
     */
    public final void setPreviewBitmap(){

        if(Objects.equals(documentType, "aadhaar-front")){
            showUpdatedImage();
            updatedImage.setImageBitmap(loadBitmapFromPath());
        }
        else if(Objects.equals(documentType, "aadhaar-back")){
            aadhaarImage.setImageBitmap(loadBitmapFromPath());
            showAadhaarImage();
        }

        if(Objects.equals(documentType, "voter-id-front")){
            showUpdatedImage();
            updatedImage.setImageBitmap(loadBitmapFromPath());
        }
        else if(Objects.equals(documentType, "voter-id-back")){
            aadhaarImage.setImageBitmap(loadBitmapFromPath());
            showAadhaarImage();
        }else if(Objects.equals(documentType, "pan-card-front")){
            showUpdatedImage();
            updatedImage.setImageBitmap(loadBitmapFromPath());
        }
    }

    /**
     * Repaints each record whose document-type code equals the selected tab. PAN records hide the
     * back status. Aadhaar and voter-id records show it and hide that side's capture tile before
     * calling updateDocumentUi, which shows the tile again for a rejected record. Records of other
     * id types are skipped, an empty list changes nothing, and a later record for the same side
     * overwrites an earlier one on screen.
     */
    public final void showKycDocuments() {
        if (kycDataList.size() > 0) {
            for (int index = 0; index < kycDataList.size(); index++) {
                JoshKycResponseData kyData = (JoshKycResponseData) kycDataList.get(index);

                if (kyData.getKycDocumentType().equalsIgnoreCase(String.valueOf(kycDocumentType))) {
                    if (kyData.getIdType().equalsIgnoreCase("pan-card-front") ||
                            kyData.getIdType().equalsIgnoreCase("pan-card-back")) {
                        backApprovalStatus.setVisibility(View.GONE);
                        frontUploadImage.setVisibility(View.VISIBLE);
                        updateDocumentUi(kyData);
                    } else if (kyData.getIdType().equalsIgnoreCase("aadhaar-front") ||
                            kyData.getIdType().equalsIgnoreCase("aadhaar-back")) {
                        backApprovalStatus.setVisibility(View.VISIBLE);
                        if (kyData.getIdType().equalsIgnoreCase("aadhaar-front")) {
                            frontUploadImage.setVisibility(View.GONE);
                        }else{
                            backUploadImage.setVisibility(View.GONE);
                        }
                        updateDocumentUi(kyData);

                    } else if (kyData.getIdType().equalsIgnoreCase("voter-id-front") ||
                            kyData.getIdType().equalsIgnoreCase("voter-id-back")) {
                        backApprovalStatus.setVisibility(View.VISIBLE);
                        if (kyData.getIdType().equalsIgnoreCase("voter-id-front")) {
                            frontUploadImage.setVisibility(View.GONE);
                        }else{
                            backUploadImage.setVisibility(View.GONE);
                        }
                        updateDocumentUi(kyData);

                    }
                }
            }
        }
    }

    /**
     * Covers only the front side. onClick resets the back placeholder itself.
     */
    public final void showUploadPlaceholder(){
        updatedImage.setVisibility(View.GONE);
        frontUnuploadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * getDocumentSide picks the front or back views. Status 1 marks the side approved in green and
     * hides its capture tile. Status -1 shows the server's reject description in the error colour
     * and shows the tile again so the side can be retaken. Any other value, such as 0, shows the
     * pending message and hides the tile.
     */
    public final void updateDocumentUi(JoshKycResponseData kyData) {

        int side=getDocumentSide(kyData.getIdType());

        if(side==1){
            showUpdatedImage();
            loadImage(activity,updatedImage,kyData.getIdFileURL());

            if(1==kyData.getIdApprovalStatus()){
                frontUploadImage.setVisibility(View.GONE);
                frontApprovalStatus.setText(activity.getResources().getString(R.string.kyc_approved));
                frontApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            }else if(kyData.getIdApprovalStatus()==-1){
                frontUploadImage.setVisibility(View.VISIBLE);
                frontApprovalStatus.setText(kyData.getRejectDescription());
                frontApprovalStatus.setTextColor(activity.getResources().getColor(R.color.error_red));

            }
            else {
                frontUploadImage.setVisibility(View.GONE);
                frontApprovalStatus.setText(activity.getResources().getString(R.string.kyc_approval_pending_msg));
                frontApprovalStatus.setTextColor(activity.getResources().getColor(R.color.red_E6214E));

            }
        }else {
            // back side
            loadImage(activity,aadhaarImage,kyData.getIdFileURL());
            showAadhaarImage();

            if(1==kyData.getIdApprovalStatus()){
                backUploadImage.setVisibility(View.GONE);
                backApprovalStatus.setText(activity.getResources().getString(R.string.kyc_approved));
                backApprovalStatus.setTextColor(Color.parseColor("#00FF00"));
            }else if(kyData.getIdApprovalStatus()==-1){
                backUploadImage.setVisibility(View.VISIBLE);
                backApprovalStatus.setText(kyData.getRejectDescription());
                backApprovalStatus.setTextColor(activity.getResources().getColor(R.color.error_red));
            }
            else {
                backUploadImage.setVisibility(View.GONE);
                backApprovalStatus.setText(activity.getResources().getString(R.string.kyc_approval_pending_msg));
                backApprovalStatus.setTextColor(activity.getResources().getColor(R.color.red_E6214E));

            }
        }
    }
    /**
     * Returns 1 for the four listed front names and 2 for anything else, including "pan-card-back"
     * and unknown values. Matching is case-sensitive, so only these exact lowercase strings count
     * as a front side.
     */
    public final int getDocumentSide(String idType){
        if(idType.equals("pan-card-front") ||
                idType.equals("aadhaar-front") ||
                idType.equals("drivers-license-front") ||
                idType.equals("voter-id-front")){
            return 1;

    }    return 2;
    }


    /**
     * Decodes the file at currentImagePath at full size with default options and returns a copy of
     * it. The path has to point to a decodable image, since decodeFile gives null otherwise and
     * the copy step needs a bitmap.
     */
    public final Bitmap loadBitmapFromPath(){
        BitmapFactory.Options options=new BitmapFactory.Options();
        Bitmap bitmap=BitmapFactory.decodeFile(currentImagePath,options);
        return Bitmap.createBitmap(bitmap);
    }

    public final void showUpdatedImage(){
        updatedImage.setVisibility(View.VISIBLE);
        frontUnuploadLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the back preview for every document kind, not only Aadhaar.
     */
    public final void showAadhaarImage(){
        aadhaarImage.setVisibility(View.VISIBLE);
        backUnuploadLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the updating dialog, then rotates the captured bitmap with
     * AIOApplication.correctOrientation and saves it as <username>_KycPic. It then compresses the
     * file to at most 1080 px wide at quality 60 under the name <username>_kyc. If compression
     * throws IOException, the saved uncompressed file is sent instead. The request carries the
     * file part "idFile", the normalised document type and the id number, and its reply goes to
     * KycResponseCallback in mode 0.
     */
    public final void uploadKycDocument2() {

        showProgressDialog(activity.getResources().getString(R.string.updating_kyc));
        Bitmap orientedBitmap= AIOApplication.correctOrientation(currentImagePath,loadBitmapFromPath());
        File imgFile=AIOApplication.saveBitmapToFile(activity,orientedBitmap,
                AIOApplication.getUsername(activity)+"_KycPic");

        try {
            ImageCompressor compressor = new ImageCompressor(this);
            compressor.mMaxWidth = 1080;
            compressor.mQuality = 60;
            compressor.setFileName(AIOApplication.getUsername(activity)+"_kyc");
            compressor.mFile = imgFile;
            imgFile = compressor.compress();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The part is built from whichever file is left after the compression attempt, and its
        // name becomes the multipart filename.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imgFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("idFile", imgFile.getName(), requestFile);
        RequestBody idType = RequestBody.create(MultipartBody.FORM, getDocumentType());
        RequestBody idNo = RequestBody.create(MultipartBody.FORM, idNumber);

        Log.d("Testing",getDocumentType());
        AppLogger.log(KycActivity.class.getName(),getDocumentType());
        AppLogger.log(KycActivity.class.getName(),idNumber);

        RetrofitClient.getClient().create(AIOServicesInterface.class).uploadKycDocument(
                activity.getResources().getString(R.string.aoi_server_api_key),
                AIOApplication.getAuthToken(activity),
                idType,idNo,body
        ).enqueue(new KycResponseCallback(KycActivity.this,activity,0));
    }


    /**
     * Only successful captures are handled, and cancelled or unrelated results are ignored. The
     * path is copied into currentImagePath before processImage because the preview and the upload
     * read that field, not the URI.
     */
    @Override
    public final void onActivityResult(int requestCode, int ResultCode, Intent data) {
        super.onActivityResult(requestCode, ResultCode, data);
        if (requestCode == CAMERA_REQ_CODE && ResultCode == RESULT_OK) {
            currentImagePath = frontImagePath;
            processImage(frontImageUri);

        }
        else if (requestCode == CAMERA_REQ_CODE_BACK && ResultCode == RESULT_OK) {

            currentImagePath=backImagePath;
            processImage(backImageUri);
        }
    }

    @Override
    public void onClick(View view) {
        // Aadhaar tab: shows both capture tiles, the back title and the back status, sets the
        // front status to the upload prompt and sets the tab code to 4.
        if (view == aadhaarCard) {
            frontUploadImage.setVisibility(View.VISIBLE);
            backUploadImage.setVisibility(View.VISIBLE);
            titleBackText.setVisibility(View.VISIBLE);
            frontApprovalStatus.setText(getResources().getString(R.string.kyc_upload_document));
            backApprovalStatus.setVisibility(View.VISIBLE);
            frontApprovalStatus.setTextColor(activity.getResources().getColor(R.color.red_E6214E));
            kycDocumentType=4;


            aadhaarCard.setBackgroundResource(R.drawable.proceed_button);
            panCard.setBackgroundResource(R.drawable.edit_txt_border);
            aadhaarCircle.setBackgroundResource(R.drawable.proceed_button_border);
            panCircle.setBackgroundResource(R.drawable.circular_selection_drawable);
            instructionLayout.setVisibility(View.VISIBLE);
            instructionBackText.setVisibility(View.VISIBLE);
            backUploadCard.setVisibility(View.VISIBLE);
            panSelected = false;
            // The front placeholder is shown first, and showKycDocuments below puts the saved
            // image back if a matching record exists.
            showUploadPlaceholder();


            // Reset the previews when no KYC documents are loaded
            if ((updatedImage.getDrawable()!=null  || aadhaarImage.getDrawable()!=null) && kycDataList.size()==0) {
                currentImagePath=null;
                showUploadPlaceholder();
                aadhaarImage.setVisibility(View.GONE);
                backUnuploadLayout.setVisibility(View.VISIBLE);
            }
            // Show Kyc Document
            showKycDocuments();
        }
        else if (view == panCard) {
            // PAN tab: a single side with tab code 2. The back column uses INVISIBLE rather than
            // GONE, so it keeps its space in the layout.
            frontUploadImage.setVisibility(View.VISIBLE);
            backApprovalStatus.setVisibility(View.GONE);
            kycDocumentType=2;

            panCard.setBackgroundResource(R.drawable.proceed_button);
            aadhaarCard.setBackgroundResource(R.drawable.edit_txt_border);
            aadhaarCircle.setBackgroundResource(R.drawable.circular_selection_drawable);
            panCircle.setBackgroundResource(R.drawable.proceed_button_border);
            backUploadCard.setVisibility(View.INVISIBLE);
            titleBackText.setVisibility(View.INVISIBLE);
            instructionLayout.setVisibility(View.INVISIBLE);
            panSelected = true;
            showUploadPlaceholder();


            // Reset the previews when no KYC documents are loaded
            if ((updatedImage.getDrawable()!=null || aadhaarImage.getDrawable()!=null ) && kycDataList.size()==0) {
                currentImagePath=null;
                showUploadPlaceholder();
                aadhaarImage.setVisibility(View.GONE);
                backUnuploadLayout.setVisibility(View.VISIBLE);
            }
            // Show Kyc Document
            showKycDocuments();
       }
       else if (view == backButton) {
           onBackPressed();
       }
       else if (view == frontUploadImage) {
           // The front tile tags the photo by tab, "pan-card-front" under PAN and "voter-id-front"
           // otherwise. Without camera permission it asks for it with CAMERA_REQ_CODE, and
           // onRequestPermissionsResult calls launchCamera on grant.
           if(panSelected){
               documentType = "pan-card-front";
               if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                   launchCamera();
               }else{
                   ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
               }
           }else {
               documentType = "voter-id-front";
               if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                   launchCamera();
               }else{
                   ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
               }
           }
       }
       else if (view == backUploadImage) {
            // Back-side capture built inline with its own path, URI and CAMERA_REQ_CODE_BACK. Its
            // file name adds an underscore, as in tez_<millis>_kyc.jpg.
            documentType="voter-id-back";

            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraIntent.resolveActivity(getPackageManager())!= null) {

                    File photoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
                    if(!photoDir.exists()){
                        photoDir.mkdirs();
                    }
                    File photoFile = new File(photoDir, "tez_" + System.currentTimeMillis() + "_" + "kyc" + ".jpg");
                    backImagePath = photoFile.getAbsolutePath();

                    backImageUri = FileProvider.getUriForFile(this, getPackageName() + ".GenericFileProvider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,backImageUri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(cameraIntent, CAMERA_REQ_CODE_BACK);
                }

            }else{
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
            }

        }
    }

    /**
     * Handles only CAMERA_REQ_CODE. On grant it calls launchCamera, relying on documentType having
     * been set by the tap that asked for permission. On denial, the dialog appears only when
     * shouldShowRequestPermissionRationale returns false. Its negative button, labelled "Open
     * Settings", runs ActivityDialogClickListener with code 3, and "Cancel" has no listener.
     * Otherwise nothing happens, and the user can tap again.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                    dialogBuilder.setTitle("Permission Required");
                    dialogBuilder.setMessage("Camera permission is required. Please enable it in app settings.");
                    dialogBuilder.setNegativeButton("Open Settings", new ActivityDialogClickListener(this,3));
                    dialogBuilder.setPositiveButton("Cancel", null);
                    dialogBuilder.show();
                }
            }
        }
    }

}
