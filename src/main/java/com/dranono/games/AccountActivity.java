/*
 * The account screen: onCreate binds views, sets up a paged transaction list, and enqueues server
 * requests for profile details, balance and the first page of transactions, with results handled
 * by callback objects given this activity. Clicks are dispatched in one onClick by comparing the
 * clicked view with the bound fields. A profile photo comes either from the camera or the gallery,
 * each behind a runtime permission check whose outcome returns through onRequestPermissionsResult.
 * The chosen file path is kept in imagePath, survives activity recreation through the saved state,
 * and is processed by a BackgroundTask while a progress dialog shows.
 */
package com.dranono.games;

import android.Manifest;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.util.AIOApplication;

import app.ui.TransactionsAdapter;

import app.callbacks.ActivityDialogClickListener;
import app.callbacks.PagedScrollListener;
import app.callbacks.AccountCallback;
import app.callbacks.TransactionCallback;

import java.io.File;
import java.util.ArrayList;

import paging.ScrollState;

import logging.AppLogger;

import network.RetrofitClient;

import retrofit2.Call;

import app.media.BackgroundTask;

public class AccountActivity extends MainActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public CardView depositCard, withdrawCard;

    public ImageView navigateBack;

    /**
     * Assigned to this in onCreate; the fetch methods and getRealPathFromUri read it, so calling
     * them earlier passes null.
     */
    public AccountActivity activity;

    public ImageView currentBalanceButton;


    public TextView balanceText, bonusText, depositText, winningText, errorMsg, lockedBonusText;

    public TextView emailText, usernameText;

    public JoshProfileDetailsResponseData profileDetailsResponseData;

    public ConstraintLayout shimmerAnimation, parentLayout;


    /**
     * The same list object is handed to TransactionsAdapter, so rows added to it are what the
     * adapter shows; its size also sets previousTotal in onPause and the page argument in
     * onCreate.
     */
    public final ArrayList all_Transactions_List = new ArrayList<>();
    public TransactionsAdapter transactionsAdapter;
    public RecyclerView historyRV;


    public ImageView selectPPB, profileCV, messageDeposit, messageWithdraw, messageBonus, messageLocked, amount_info;

    public LinearLayoutManager linearLayoutManager;
    public PagedScrollListener mPagedScrollListener;


    /**
     * Builds the profile request from the API key resource and the stored auth token, then
     * enqueues it; the result reaches AccountCallback, told apart from the balance callback only
     * by its last argument (2 here, 0 in fetchBalance).
     */
    public final void fetchProfileDetails() {

        String api_key = getResources().getString(R.string.aoi_server_api_key);
        String myuid = AIOApplication.getAuthToken(activity);

        Call<JoshProfileDetailsResponseData> call = AIOApplication.fetchProfileDetails(api_key, myuid);


        // Retrofit's Call.request() only builds the HTTP request, so logging the URL sends
        // nothing.
        String url = call.request().url().toString();
        AppLogger.log("com.dranono.games.AccountActivity", url);


        call.enqueue(new AccountCallback(this, activity, 2));

    }

    public final void fetchBalance() {

        String api_key = activity.getResources().getString(R.string.aoi_server_api_key);
        String myuid = AIOApplication.getAuthToken(activity);

        Call<JoshFetchBalanceResponseData> call = AIOApplication.fetchRummyBalance(api_key, myuid);
        // Enqueue returns at once; the balance is applied later by the callback on its own.
        call.enqueue(new AccountCallback(this, activity, 0));

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denial with no rationale to show means the user chose not to be asked again, so only
        // then is the settings dialog offered; an ordinary denial does nothing.
        if (requestCode == CAMERA_REQUEST_CODE) {
            // grantResults can be empty when the permission request is interrupted, so its length
            // is checked before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showPermissionDialog("Camera permission is required. Please enable it in app settings.");
            }
        }

        // Separate ifs are harmless here because the two request codes differ, so at most one
        // branch runs.
        if (requestCode == PERMISSION_REQUEST_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openGallery();

            } else {
                // Permission denied
                boolean isPermenDenied = false;
                // The permission checked must match the one requested in onClick:
                // READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isPermenDenied = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    isPermenDenied = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                if (isPermenDenied) {
                    showPermissionDialog("Storage permission is required. Please enable it in app settings.");
                }

            }
        }
    }

    public final void showPermissionDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Required");
        builder.setMessage(message);
        // The positive button is handled by ActivityDialogClickListener with selector 1; the null
        // negative listener just dismisses the dialog.
        builder.setPositiveButton("Open Settings", new ActivityDialogClickListener(this, 1));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Sets the paging state to the rows already held; for example, with 20 rows loaded
        // previousTotal becomes 20 and loading is cleared.
        ScrollState scrollListener = mPagedScrollListener;
        if (scrollListener != null) {
            scrollListener.previousTotal = (all_Transactions_List.size());
            scrollListener.loading = (false);
        }
    }

    /**
     * The argument is sent as the page value with a fixed limit of "10" and also passed to
     * TransactionCallback; only 0 swaps the content for the shimmer placeholder, so later pages
     * load without hiding the list.
     */
    public final void loadTransactions(int i) {

        if (i == 0) {
            shimmerAnimation.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.INVISIBLE);
        }

        String api_key = getResources().getString(R.string.aoi_server_api_key);
        String myuid = AIOApplication.getAuthToken(activity);

        String currentpage = String.valueOf(i);
        String pageLimit = "10";


        // A new service proxy is created from RetrofitClient on every call.
        AIOServicesInterface mServApiPromotions = RetrofitClient.getClient().create(AIOServicesInterface.class);

        Call allTransactionsCall = mServApiPromotions.getAllTransactionsApi(api_key,
                myuid, currentpage, pageLimit);

        allTransactionsCall.enqueue(new TransactionCallback(this, activity, i, 0));
    }

    public final void openGallery() {
        Intent intent;
        // From API 33 the system photo picker is used; earlier versions pick from the external
        // images content URI. Both results return under PICK_IMAGES_REQUEST_GALLERY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, PICK_IMAGES_REQUEST_GALLERY);
    }

    public static final int PICK_IMAGES_REQUEST_GALLERY = 18178;
    public static final int PERMISSION_REQUEST_CODE = 2925;

    /**
     * Used both as the camera permission request code and as the camera activity result code; they
     * arrive in different callbacks, so they cannot clash.
     */
    private static final int CAMERA_REQUEST_CODE = 2241;

    /**
     * Set in launchCamera before the photo exists, or after a gallery pick resolves to a path; it
     * is saved and restored so the camera result still finds its file if the activity is recreated
     * meanwhile.
     */
    public String imagePath = null; // Path of the captured or selected image

    // Launch Camera to take a photo
    public final void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can take pictures, the method returns without any feedback.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            // The folder sits under the app-specific external Pictures directory, in a subfolder
            // named after the app; the result of mkdirs is not checked.
            File directory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    getString(R.string.app_name));
            if (!directory.exists()) {
                directory.mkdirs();  // Create the directory if it doesn't exist
            }

            // The millisecond timestamp gives each capture its own name, in the form "tez_" +
            // millis + "profileimage.jpg".
            long timeStamp = System.currentTimeMillis();
            String fileName = "tez_" + timeStamp + "profileimage.jpg";
            File imageFile = new File(directory, fileName);
            imagePath = imageFile.getAbsolutePath();
            // The authority must equal that of a FileProvider declared for this package with the
            // ".GenericFileProvider" suffix, or getUriForFile throws IllegalArgumentException.
            Uri imageUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".GenericFileProvider", imageFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Grants the camera app write access to the URI so it can store the photo in
            // imageFile.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Queries the DATA column of the content URI, calling loadInBackground directly so the query
     * runs on the calling thread; returns null when there is no cursor, no such column or no row,
     * and always closes the cursor.
     */
    public final String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(activity, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        String result = null;
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
                result = cursor.getString(column_index);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned intent is not read because the camera wrote to the EXTRA_OUTPUT file whose
        // path launchCamera already stored.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            Log.d("com.dranono.games.AccountActivity", "getpath CAMERA - " + imagePath);
            showProgressDialog(activity.getResources().getString(R.string.updating_profiledata));
            new BackgroundTask(this).execute();
        } else if (requestCode == PICK_IMAGES_REQUEST_GALLERY && resultCode == RESULT_OK) {

            // for gallery
            Uri selectedImageUri = data.getData();
            String selectedImagePath = getRealPathFromUri(selectedImageUri);
            Log.d("com.dranono.games.AccountActivity", "getpath GALLERY - " + selectedImagePath);
            // When the URI cannot be resolved to a path, nothing happens: no dialog, and imagePath
            // keeps its old value.
            if (selectedImagePath != null) {
                imagePath = selectedImagePath;
                showProgressDialog(activity.getResources().getString(R.string.updating_profiledata));
                new BackgroundTask(this).execute();
            }
        }

        // Called after both branches, so results with other request codes still reach
        // MainActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the fields bound in onCreate; the deposit and
        // withdraw branches finish this screen after starting the next one.
        if (v == depositCard) {
            startActivity(new Intent(getApplicationContext(), DepositActivityNew.class));
            finish();
        } else if (v == withdrawCard) {
            startActivity(new Intent(getApplicationContext(), WithdrawCashActivity.class));
            finish();

        } else if (v == selectPPB) {
            // The profile-picture selector goes to the gallery, while profileCV goes to the
            // camera; each starts at once when permission is held.
            boolean granted = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                granted = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED;
            }

            if (granted) {
                //permission granted
                openGallery();
            } else {
                // permission not granted, request it
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                // The user's answer returns in onRequestPermissionsResult, which opens the gallery
                // when the permission is granted.
                ActivityCompat.requestPermissions
                        (this, permissions, AccountActivity.PERMISSION_REQUEST_CODE);
            }

        } else if (v == profileCV) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        } else if (v == currentBalanceButton) {
            fetchBalance();
            // The toast appears as soon as the request is enqueued; the new balance arrives later
            // through the callback.
            Toast toster = Toast.makeText(this, getString(R.string.getting_current_balance), Toast.LENGTH_LONG);
            toster.show();
        } else if (v == messageDeposit) {
            AIOApplication.showToast(activity, getString(R.string.deposit_cash_toast));
        } else if (v == messageWithdraw) {
            AIOApplication.showToast(activity, getString(R.string.withdrawable_cash_toast));
        } else if (v == messageBonus) {
            AIOApplication.showToast(activity, getString(R.string.earned_bonus_toast));
        } else if (v == messageLocked) {
            AIOApplication.showToast(activity, getString(R.string.locked_bonus_toast));
        } else if (v == navigateBack) {
            onBackPressed();
        } else if (v == amount_info) {
            AIOApplication.showToast(activity, getString(R.string.account_info_toast));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The current field value, which is null, is the default when the saved state has no
            // path.
            imagePath = savedInstanceState.getString("imagePath", imagePath);
        }

        // Must run before the findViewById calls, which look up views from this layout.
        inflateStub(R.layout.activity_account);

        // Set before any fetch call, since those read this field.
        activity = this;

        depositCard = findViewById(R.id.cardBtnDeposit);
        withdrawCard = findViewById(R.id.cardBtnWithdraw);
        balanceText = findViewById(R.id.txtBalanceAmt);
        bonusText = findViewById(R.id.txtBonusAmt);
        lockedBonusText = findViewById(R.id.txtLockedBonus);
        depositText = findViewById(R.id.txtDepositAmt);
        winningText = findViewById(R.id.txtWinningAmt);
        errorMsg = findViewById(R.id.errorMsg);
        selectPPB = findViewById(R.id.selectPP);
        usernameText = findViewById(R.id.tvUsername);
        emailText = findViewById(R.id.tvEmail);
        profileCV = findViewById(R.id.profileCV);
        messageDeposit = findViewById(R.id.messageDeposit);
        messageWithdraw = findViewById(R.id.messageWithdraw);
        messageBonus = findViewById(R.id.messageBonus);
        amount_info = findViewById(R.id.amount_info);
        messageLocked = findViewById(R.id.messageLocked);
        navigateBack = findViewById(R.id.navigateBack);
        shimmerAnimation = findViewById(R.id.shimmer_animation);
        currentBalanceButton = findViewById(R.id.getCurrentAmount);
        parentLayout = findViewById(R.id.parentLayout);

        TextView tvTitle = findViewById(R.id.tvTitle);

        withdrawCard.setOnClickListener(this);
        depositCard.setOnClickListener(this);
        selectPPB.setOnClickListener(this);
        messageDeposit.setOnClickListener(this);
        messageWithdraw.setOnClickListener(this);
        messageLocked.setOnClickListener(this);
        messageBonus.setOnClickListener(this);
        navigateBack.setOnClickListener(this);
        amount_info.setOnClickListener(this);
        currentBalanceButton.setOnClickListener(this);
        profileCV.setOnClickListener(this);


        historyRV = findViewById(R.id.historyTransactionRv);

        shimmerAnimation = findViewById(R.id.shimmer_animation);
        NestedScrollView nestedSV = findViewById(R.id.scrollViewNested);


        TextView titleTV = findViewById(R.id.tvTitle);
        titleTV.setText(getString(R.string.account));

        // Passing the list itself lets loadTransactions' callback fill the rows the adapter
        // displays.
        transactionsAdapter = new TransactionsAdapter(activity, all_Transactions_List, 1);
        historyRV.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRV.setLayoutManager(linearLayoutManager);
        historyRV.setAdapter(transactionsAdapter);


        fetchProfileDetails();

        mPagedScrollListener = new PagedScrollListener(this, linearLayoutManager, 0);
        historyRV.addOnScrollListener(mPagedScrollListener);

        fetchBalance();

        fetchProfileDetails();

        // Removing the earlier listener before adding the new one leaves historyRV with a single
        // PagedScrollListener.
        historyRV.removeOnScrollListener(mPagedScrollListener);
        mPagedScrollListener = new PagedScrollListener(this, linearLayoutManager, 0);
        historyRV.addOnScrollListener(mPagedScrollListener);
        // On a fresh create the list is empty, so page "0" is requested and the shimmer
        // placeholder is shown.
        loadTransactions(all_Transactions_List.size());

    }

}
