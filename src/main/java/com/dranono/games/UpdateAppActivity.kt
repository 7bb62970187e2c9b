/*
 * Screen that shows an available app version, downloads its APK and hands the file to the system
 * installer. onCreate reads the URL and version from the Intent and derives the file name from the
 * URL. A download starts after a permission grant, or after a 2389 result once install permission
 * is allowed, and each one runs in a new DownloadTask. The update button and the percent text are
 * kept in companion fields so that code without an instance can reach them; onDestroy clears these
 * fields only if they still hold this instance's views.
 */
package com.dranono.games

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.webkit.URLUtil
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import analytics.AnalyticsEvents

import com.dranono.games.util.AIOApplication

import app.callbacks.LayoutIds
import app.callbacks.ViewIds
import app.callbacks.StringResources
import app.callbacks.DownloadTask

import dialogs.ClickListener

import java.io.File

import androidx.core.app.ActivityCompat

import androidx.core.content.ContextCompat

open class UpdateAppActivity : AIOActivity() {
    var activity: UpdateAppActivity? = null
    var updateUrl: String? = ""
    var apkFileName: String? = null
    var downloadStarted: Boolean = false
    var updateVersion: Int = 0
    /**
     * Set after the notification check has run, so onResume, which runs on every return to this
     * screen, asks only once for each instance.
     */
    var permissionRequested: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_update_app)
        activity = this@UpdateAppActivity
        updateUrl = intent.getStringExtra("app_update_url")
        updateVersion = intent.getIntExtra("app_update_version", 0)
        apkFileName = updateUrl!!.substring(updateUrl!!.lastIndexOf("/")).substring(1)
        updateButton = findViewById(ViewIds.btn_update)
        updateButton!!.setOnClickListener(ClickListener(this, 14))
        percentText = findViewById<TextView>(ViewIds.txt_percent)
        val version = findViewById<TextView>(ViewIds.txt_version)
        version!!.text = activity?.getString(StringResources.about_update_v, updateVersion.toString())

    }

    override fun onResume() {
        super.onResume()
        // Check if permission hasn't been requested yet
        if (!permissionRequested && intent.hasExtra("intent_from_activiy")) {
            val requestedFrom = intent.getStringExtra("intent_from_activiy")
            if (requestedFrom != null && !requestedFrom.equals(
                    SignUpActivity::class.java.name,
                    ignoreCase = true
                )
            ) {
                // From Android 13, POST_NOTIFICATIONS is a runtime permission. On older versions,
                // or when it is already granted, no request is made, but the flag below is still
                // set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && android.Manifest.permission.POST_NOTIFICATIONS.let {
                        ContextCompat.checkSelfPermission(
                            this,
                            it
                        )
                    } != PackageManager.PERMISSION_GRANTED
                ) {
                    // The answer arrives in onRequestPermissionsResult with code 1806, where the
                    // AIOActivity implementation shows the settings dialog if the permission is
                    // denied.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        1806
                    )
                }
                permissionRequested = true
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked here: any request whose first result is granted starts
        // the download from updateUrl.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startDownload(updateUrl)
    }

    /**
     * A null or malformed URL only shows a toast. Otherwise a new DownloadTask gets this activity,
     * the URL and the derived file name, so each call starts its own download.
     */
    fun startDownload(url: String?) {
        if (url == null || !URLUtil.isValidUrl(
                url
            )
        ) {
            AIOApplication.showErrorToast(
                activity,
                activity!!.resources.getString(StringResources.invalid_url)
            )
            return
        }
        val task = DownloadTask()
        task.activity = activity
        task.url = url
        task.fileName = apkFileName
        task.execute()
    }

    override fun onDestroy() {
        // These identity checks clear a shared field only if it still holds this instance's view,
        // so views another instance set in its own onCreate stay in place.
        if (updateButton === findViewById<Button>(ViewIds.btn_update)) updateButton = null
        if (percentText === findViewById<TextView>(ViewIds.txt_percent)) percentText = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // From Android 8, the download starts only if the user now allows installs from this app;
        // on older versions the toast is always shown.
        if (requestCode == 2389) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls()) {
                startDownload(updateUrl)
            } else {
                Toast.makeText(
                    this,
                    getString(StringResources.install_permission_not_granted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    companion object {
        @JvmField
        var percentText: TextView? = null
        @JvmField
        var updateButton: Button? = null
        @JvmStatic
        fun installApk(context: Context?, apkName: String?) {
            val apkFile = File(
                context!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                apkName!!
            )
            val apkUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(context, context.getPackageName() + ".GenericFileProvider", apkFile) else Uri.fromFile(apkFile)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            AnalyticsEvents.eventMap
        }

    }
}
