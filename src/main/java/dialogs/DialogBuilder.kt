package dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import app.callback.CallbackHandler2
import app.callbacks.StringResources
import app.callbacks.VerifyPhoneCallback
import app.dispatch.ResponseCallback
import app.dispatch.TaskRunnable
import app.media.BackgroundTask
import appcore.AppInstance
import authapi.TokenResult
import authinternal.SignInRecord
import authinternal.UserRecord
import bytes.ByteArrayHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.dranono.games.ApiCalls.AIOServicesInterface
import com.dranono.games.SplashScreenActivity
import com.dranono.games.VerifyPhoneActivity
import com.dranono.games.model.JoshFCMTokenUpdateRequestData
import com.dranono.games.model.JoshLoginRequestData
import com.dranono.games.model.JoshRegisterRequestData
import com.dranono.games.util.AIOApplication
import config.ConfigMode
import config.Configuration
import coroutines.TaskContinuation
import listeners.ButtonListener
import network.RetrofitClient
import options.ConvertOptions
import resource.ResourceHolder
import results.ResultFailure
import schema.ValidationOutcome
import sqlite.SqlDatabase
import tableinfo.TableColumn
import tableinfo.TableForeignKey
import tableinfo.TableIndex
import tableinfo.TableSchema
import transcode.ResourceConverter
import viewcommand.LifecycleCallback
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch

class DialogBuilder : ResourceConverter, LifecycleCallback, OnCompleteListener<Any?> {

    @JvmField
    var kind = 0

    @JvmField
    var owner: Any? = null

    /**
     * The first theme lookup passes 0. Its result is both given to the second lookup and kept in
     * kind, which createDialog later passes to AlertDialog2. The wrapped context uses the second
     * lookup's result.
     */
    constructor(context: Context) {
        val i = AlertDialog2.resolveTheme(context, 0)
        val themeResId: Int = AlertDialog2.resolveTheme(context, i)
        owner = AlertParams(ContextThemeWrapper(context, themeResId))
        kind = i
    }

    // 4: empty list with kind 5, 6: default config mode, anything else: JPEG at quality 100
    constructor(i: Int) {
        if (i == 4) {
            owner = ArrayList<Any>()
            kind = 5
        } else if (i != 6) {
            owner = Bitmap.CompressFormat.JPEG
            // On this path kind is the compression quality. transform passes it straight to
            // Bitmap.compress, which accepts 0..100, so 100 asks for the highest quality.
            kind = 100
        } else {
            // kind keeps its default of 0 here, and buildConfig passes it along with the mode.
            owner = ConfigMode.DEFAULT
        }
    }

    /**
     * The object's type must match what the chosen kind casts owner to in onComplete, onClick,
     * transform or buildConfig.
     */
    constructor(obj: Any?, i: Int) {
        kind = i
        owner = obj
    }

    /**
     * This leaves owner null and kind 0. Every method casts owner to a non-null type, so owner
     * must be assigned before any of them is called.
     */
    constructor()

    /**
     * Requires owner to be a ConfigMode, as set by the int constructor with 6, by create2, or by
     * the two-argument form.
     */
    fun buildConfig(): Configuration {
        return Configuration(kind, owner as ConfigMode)
    }

    /**
     * Requires owner to be AlertParams, so only the Context constructor is valid here. Each call
     * builds a new dialog from the current params.
     */
    fun createDialog(): AlertDialog2 {
        val dialog = AlertDialog2((owner as AlertParams).context, kind)
        val params = owner as AlertParams
        val controller = dialog.controller
        // A custom title view takes precedence, and the title and icon in params are then ignored.
        if (params.customTitleView != null) {
            controller.customTitleView = params.customTitleView!!
        } else {
            if (params.title != null) {
                controller.title = params.title!!
                if (controller.titleView != null) {
                    controller.titleView!!.setText(params.title)
                }
            }
            if (params.icon != null) {
                controller.icon = params.icon
                controller.iconId = 0
                if (controller.iconView != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    controller.iconView!!.setVisibility(0)
                    controller.iconView!!.setImageDrawable(params.icon)
                }
            }
            // iconId is applied after icon. When both are set, the resource id wins and the
            // drawable is cleared.
            if (params.iconId != 0) {
                controller.icon = null
                controller.iconId = params.iconId
                if (controller.iconView != null) {
                    if (controller.iconId != 0) {
                        controller.iconView!!.setVisibility(0)
                        controller.iconView!!.setImageResource(controller.iconId)
                    } else {
                        controller.iconView!!.setVisibility(8)
                    }
                }
            }
        }
        if (params.message != null) {
            controller.message = params.message!!
            if (controller.messageView != null) {
                controller.messageView!!.setText(params.message)
            }
        }
        if (params.positiveButtonText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. A button is added
            // only when its text is not null.
            controller.setButton(-1, params.positiveButtonText, params.positiveButtonListener)
        }
        if (params.negativeButtonText != null) {
            controller.setButton(-2, params.negativeButtonText, params.negativeButtonListener)
        }
        // A list is built only when there are items or an adapter. A supplied adapter is used as
        // is, and items are wrapped only when no adapter is given.
        if (params.items != null || params.adapter != null) {
            val createListView =
                params.inflater.inflate(controller.listLayout, null) as RecycleListView
            val layout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            var listAdapter: ListAdapter? = params.adapter
            if (listAdapter == null) {
                listAdapter = CheckedItemAdapter(params.context, layout, android.R.id.text1, params.items)
            }
            controller.adapter = listAdapter
            controller.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                // The item click listener is attached only when params has an onClickListener, so
                // without one a tap on an item does nothing here.
                createListView.setOnItemClickListener(ItemClickListener(0, params, controller))
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE.
                createListView.setChoiceMode(1)
            }
            controller.listView = createListView
        }
        // These calls apply to every dialog whatever params holds. The dialog can be cancelled by
        // back or an outside touch, and the cancel and dismiss listeners are left null.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        // A key listener is set only when params has one.
        val onKeyListener: DialogInterface.OnKeyListener? = (owner as AlertParams).onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    companion object {

        @JvmStatic
        fun create2() : DialogBuilder {
            // Builds a ConfigMode.DEFAULT holder with kind 0, for use with buildConfig.
            return DialogBuilder(6)
        }

        /**
         * createSchema uses IF NOT EXISTS on every table and index, so running it against a
         * database that already has them changes nothing. The one statement that writes data is
         * the final INSERT OR REPLACE. The indexes created here are exactly the ones
         * validateSchema expects, so adding or renaming one means changing both methods.
         */
        @JvmStatic
        fun createSchema(database: SqlDatabase) {
            // Dependency is created before the WorkSpec table it references. SQLite accepts this
            // because a foreign key's parent table only has to exist when rows are written, not
            // when the child table is created.
            database.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            database.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE with a fixed id keeps a single row in room_master_table. Running
            // the method again overwrites that row instead of adding another.
            database.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        /**
         * validateSchema checks the seven tables in a fixed order and returns at the first
         * mismatch, so only that table's difference is reported. It returns true with a null
         * message only when every table matches column for column, including foreign keys and
         * indexes.
         */
        @JvmStatic
        fun validateSchema(database: SqlDatabase): ValidationOutcome {
            val _columnsDependency: MutableMap<String, TableColumn> = HashMap<String, TableColumn>(2)
            // The fourth argument follows the column's place in the PRIMARY KEY clause of
            // createSchema. It is 1 and 2 for a composite key and 0 for a non-key column, so
            // reordering a key means changing both methods.
            _columnsDependency["work_spec_id"] = TableColumn("work_spec_id", "TEXT", true, 1, null, 1)
            _columnsDependency["prerequisite_id"] = TableColumn("prerequisite_id", "TEXT", true, 2, null, 1)
            val _foreignKeysDependency: MutableSet<TableForeignKey> = HashSet<TableForeignKey>(2)
            _foreignKeysDependency.add(
                TableForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    listOf<String>("work_spec_id"),
                    listOf<String>("id")
                )
            )
            _foreignKeysDependency.add(
                TableForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    listOf<String>("prerequisite_id"),
                    listOf<String>("id")
                )
            )
            val _indicesDependency: MutableSet<TableIndex> = HashSet<TableIndex>(2)
            _indicesDependency.add(
                TableIndex(
                    listOf<String>("work_spec_id"),
                    "index_Dependency_work_spec_id",
                    false
                )
            )
            _indicesDependency.add(
                TableIndex(
                    listOf<String>("prerequisite_id"),
                    "index_Dependency_prerequisite_id",
                    false
                )
            )
            val _infoDependency: TableSchema = TableSchema(
                "Dependency",
                _columnsDependency,
                _foreignKeysDependency,
                _indicesDependency
            )
            val _existingDependency: TableSchema = TableSchema.read(database, "Dependency")
            // The failure text gives the expected schema, then the one read from the database,
            // each after its own label, so both can be compared straight from the message.
            if (!_infoDependency.equals(_existingDependency)) {
                return ValidationOutcome(
                    false,
                    ("Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency
                            + "\n"
                            + " Found:\n" + _existingDependency)
                )
            }
            val _columnsWorkSpec: MutableMap<String, TableColumn> =
                HashMap<String, TableColumn>(25)
            _columnsWorkSpec["id"] = TableColumn("id", "TEXT", true, 1, null, 1)
            _columnsWorkSpec["state"] = TableColumn("state", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["worker_class_name"] =
                TableColumn("worker_class_name", "TEXT", true, 0, null, 1)
            _columnsWorkSpec["input_merger_class_name"] =
                TableColumn("input_merger_class_name", "TEXT", false, 0, null, 1)
            _columnsWorkSpec["input"] = TableColumn("input", "BLOB", true, 0, null, 1)
            _columnsWorkSpec["output"] = TableColumn("output", "BLOB", true, 0, null, 1)
            _columnsWorkSpec["initial_delay"] =
                TableColumn("initial_delay", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["interval_duration"] =
                TableColumn("interval_duration", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["flex_duration"] =
                TableColumn("flex_duration", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["run_attempt_count"] =
                TableColumn("run_attempt_count", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["backoff_policy"] =
                TableColumn("backoff_policy", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["backoff_delay_duration"] =
                TableColumn("backoff_delay_duration", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["period_start_time"] =
                TableColumn("period_start_time", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["minimum_retention_duration"] =
                TableColumn("minimum_retention_duration", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["schedule_requested_at"] =
                TableColumn("schedule_requested_at", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["run_in_foreground"] =
                TableColumn("run_in_foreground", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["out_of_quota_policy"] =
                TableColumn("out_of_quota_policy", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["required_network_type"] =
                TableColumn("required_network_type", "INTEGER", false, 0, null, 1)
            _columnsWorkSpec["requires_charging"] =
                TableColumn("requires_charging", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["requires_device_idle"] =
                TableColumn("requires_device_idle", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["requires_battery_not_low"] =
                TableColumn("requires_battery_not_low", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["requires_storage_not_low"] =
                TableColumn("requires_storage_not_low", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["trigger_content_update_delay"] =
                TableColumn("trigger_content_update_delay", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["trigger_max_content_delay"] =
                TableColumn("trigger_max_content_delay", "INTEGER", true, 0, null, 1)
            _columnsWorkSpec["content_uri_triggers"] =
                TableColumn("content_uri_triggers", "BLOB", false, 0, null, 1)
            // WorkSpec declares no foreign keys. The empty set still takes part in the comparison,
            // so any foreign key added to that table in the database makes validation fail.
            val _foreignKeysWorkSpec: MutableSet<TableForeignKey> =
                HashSet<TableForeignKey>(0)
            val _indicesWorkSpec: MutableSet<TableIndex> =
                HashSet<TableIndex>(2)
            _indicesWorkSpec.add(
                TableIndex(
                    listOf<String>("schedule_requested_at"),
                    "index_WorkSpec_schedule_requested_at",
                    false
                )
            )
            _indicesWorkSpec.add(
                TableIndex(
                    listOf<String>("period_start_time"),
                    "index_WorkSpec_period_start_time",
                    false
                )
            )
            val _infoWorkSpec: TableSchema = TableSchema(
                "WorkSpec",
                _columnsWorkSpec,
                _foreignKeysWorkSpec,
                _indicesWorkSpec
            )
            val _existingWorkSpec: TableSchema = TableSchema.read(
                database,
                "WorkSpec"
            )
            if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                return ValidationOutcome(
                    false,
                    ("WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec
                            + "\n"
                            + " Found:\n" + _existingWorkSpec)
                )
            }
            val _columnsWorkTag: MutableMap<String, TableColumn> =
                HashMap<String, TableColumn>(2)
            _columnsWorkTag["tag"] = TableColumn("tag", "TEXT", true, 1, null, 1)
            _columnsWorkTag["work_spec_id"] = TableColumn("work_spec_id", "TEXT", true, 2, null, 1)
            val _foreignKeysWorkTag: MutableSet<TableForeignKey> = HashSet<TableForeignKey>(1)
            _foreignKeysWorkTag.add(
                TableForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    listOf<String>("work_spec_id"),
                    listOf<String>("id")
                )
            )
            val _indicesWorkTag: MutableSet<TableIndex> = HashSet<TableIndex>(1)
            _indicesWorkTag.add(
                TableIndex(
                    listOf<String>("work_spec_id"),
                    "index_WorkTag_work_spec_id",
                    false
                )
            )
            val _infoWorkTag: TableSchema = TableSchema(
                "WorkTag",
                _columnsWorkTag,
                _foreignKeysWorkTag,
                _indicesWorkTag
            )
            val _existingWorkTag: TableSchema = TableSchema.read(database, "WorkTag")
            if (!_infoWorkTag.equals(_existingWorkTag)) {
                return ValidationOutcome(
                    false,
                    ("WorkTag(androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoWorkTag
                            + "\n"
                            + " Found:\n" + _existingWorkTag)
                )
            }
            val _columnsSystemIdInfo: MutableMap<String, TableColumn> =
                HashMap<String, TableColumn>(2)
            _columnsSystemIdInfo["work_spec_id"] =
                TableColumn("work_spec_id", "TEXT", true, 1, null, 1)
            _columnsSystemIdInfo["system_id"] =
                TableColumn("system_id", "INTEGER", true, 0, null, 1)
            val _foreignKeysSystemIdInfo: MutableSet<TableForeignKey> =
                HashSet<TableForeignKey>(1)
            _foreignKeysSystemIdInfo.add(
                TableForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    listOf<String>("work_spec_id"),
                    listOf<String>("id")
                )
            )
            val _indicesSystemIdInfo: MutableSet<TableIndex> =
                HashSet<TableIndex>(0)
            val _infoSystemIdInfo: TableSchema = TableSchema(
                "SystemIdInfo",
                _columnsSystemIdInfo,
                _foreignKeysSystemIdInfo,
                _indicesSystemIdInfo
            )
            val _existingSystemIdInfo: TableSchema = TableSchema.read(
                database,
                "SystemIdInfo"
            )
            if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                return ValidationOutcome(
                    false,
                    ("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo
                            + "\n"
                            + " Found:\n" + _existingSystemIdInfo)
                )
            }
            val _columnsWorkName: MutableMap<String, TableColumn> =
                HashMap<String, TableColumn>(2)
            _columnsWorkName["name"] = TableColumn("name", "TEXT", true, 1, null, 1)
            _columnsWorkName["work_spec_id"] = TableColumn("work_spec_id", "TEXT", true, 2, null, 1)
            val _foreignKeysWorkName: MutableSet<TableForeignKey> = HashSet<TableForeignKey>(1)
            _foreignKeysWorkName.add(
                TableForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    listOf<String>("work_spec_id"),
                    listOf<String>("id")
                )
            )
            val _indicesWorkName: MutableSet<TableIndex> = HashSet<TableIndex>(1)
            _indicesWorkName.add(
                TableIndex(
                    listOf<String>("work_spec_id"),
                    "index_WorkName_work_spec_id",
                    false
                )
            )
            val _infoWorkName: TableSchema = TableSchema(
                "WorkName",
                _columnsWorkName,
                _foreignKeysWorkName,
                _indicesWorkName
            )
            val _existingWorkName: TableSchema = TableSchema.read(database, "WorkName")
            if (!_infoWorkName.equals(_existingWorkName)) {
                return ValidationOutcome(
                    false,
                    ("WorkName(androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoWorkName
                            + "\n"
                            + " Found:\n" + _existingWorkName)
                )
            }
            val _columnsWorkProgress: MutableMap<String, TableColumn> =
                HashMap<String, TableColumn>(2)
            _columnsWorkProgress["work_spec_id"] =
                TableColumn("work_spec_id", "TEXT", true, 1, null, 1)
            _columnsWorkProgress["progress"] = TableColumn("progress", "BLOB", true, 0, null, 1)
            val _foreignKeysWorkProgress: MutableSet<TableForeignKey> =
                HashSet<TableForeignKey>(1)
            _foreignKeysWorkProgress.add(
                TableForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    listOf<String>("work_spec_id"),
                    listOf<String>("id")
                )
            )
            val _indicesWorkProgress: MutableSet<TableIndex> =
                HashSet<TableIndex>(0)
            val _infoWorkProgress: TableSchema = TableSchema(
                "WorkProgress",
                _columnsWorkProgress,
                _foreignKeysWorkProgress,
                _indicesWorkProgress
            )
            val _existingWorkProgress: TableSchema = TableSchema.read(
                database,
                "WorkProgress"
            )
            if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                return ValidationOutcome(
                    false,
                    ("WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress
                            + "\n"
                            + " Found:\n" + _existingWorkProgress)
                )
            }
            val _columnsPreference: MutableMap<String, TableColumn> =
                HashMap<String, TableColumn>(2)
            _columnsPreference["key"] = TableColumn("key", "TEXT", true, 1, null, 1)
            _columnsPreference["long_value"] = TableColumn("long_value", "INTEGER", false, 0, null, 1)
            val _foreignKeysPreference: MutableSet<TableForeignKey> =
                HashSet<TableForeignKey>(0)
            val _indicesPreference: MutableSet<TableIndex> =
                HashSet<TableIndex>(0)
            val _infoPreference: TableSchema = TableSchema(
                "Preference",
                _columnsPreference,
                _foreignKeysPreference,
                _indicesPreference
            )
            val _existingPreference: TableSchema = TableSchema.read(
                database,
                "Preference"
            )
            if (!_infoPreference.equals(_existingPreference)) {
                return ValidationOutcome(
                    false,
                    ("Preference(androidx.work.impl.model.Preference).\n"
                            + " Expected:\n" + _infoPreference
                            + "\n"
                            + " Found:\n" + _existingPreference)
                )
            }
            return ValidationOutcome(true, null)
        }
    }

    // kind selects which pending operation this listener completes
    override fun onComplete(task: Task<Any?>) {
        // kind decides which branch runs and what owner is cast to. A mismatched pair only fails
        // here, when the task completes, with a ClassCastException.
        when (kind) {
            // The latch is counted down without looking at the task, so a waiting thread is
            // released whether the task succeeded, failed or was cancelled.
            0 -> (owner as CountDownLatch).countDown()
            1 -> {
                if (task.isSuccessful
                ) {
                    val token = task.result as String
                    var versionCode = 0
                    try {
                        // If the package lookup fails, versionCode stays 0 and the token update is
                        // still sent.
                        versionCode = ((owner as TaskRunnable).target as SplashScreenActivity).packageManager.getPackageInfo(
                            ((owner as TaskRunnable).target as SplashScreenActivity).packageName,
                            0
                        ).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    val aioKey = ((owner as TaskRunnable).target as SplashScreenActivity).resources.
                            getString(StringResources.aoi_server_api_key)
                    val installKey = AIOApplication.getInstallKey(
                        ((owner as TaskRunnable).target as SplashScreenActivity).activity
                    )
                    val apiService = RetrofitClient.getClient().create(
                        AIOServicesInterface::class.java
                    ).sendFcmTokenUpdateData(
                        aioKey, JoshFCMTokenUpdateRequestData("fcm",
                            token, installKey, versionCode)
                    )
                    // The token update is only enqueued here. The splash screen does not wait for
                    // its response on this path.
                    apiService.enqueue(CallbackHandler2(25, this, token))
                } else {
                    Log.w(
                        "com.dranono.games.SplashScreenActivity",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    ((owner as TaskRunnable).target as SplashScreenActivity).nextAction = "go_to_next_activity"
                    // When no FCM token can be fetched, the splash screen still moves on.
                    // nextAction is set and progress is driven to 100, so a missing token never
                    // blocks startup.
                    BackgroundTask((owner as TaskRunnable).target as SplashScreenActivity, 5).execute(100)
                    ((owner as TaskRunnable).target as SplashScreenActivity).animateProgress(100)
                }
            }

            // This branch is reached through the listener that the kind 3 branch creates with
            // itself as owner. That is why the activity is found at owner.owner.
            2 ->
                if (task.isSuccessful()) {
                    ((owner as DialogBuilder).owner as VerifyPhoneActivity).otpCode = (task.result as TokenResult).token
                    val activity = (owner as DialogBuilder).owner as VerifyPhoneActivity
                    Log.d(
                        "asisi REGISTER",
                        "User UUID - \n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as UserRecord).profile.uid + "\n\n--Phone =\n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as UserRecord).profile.phoneNumber + "\n\n--username -\n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as UserRecord).profile.displayName + "\n\n--userproviderid -\n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as UserRecord).profile.providerId
                    )
                    activity.errorText.visibility = View.GONE
                    // The sign-up path is chosen by comparing the stored screen name while
                    // ignoring case. Any other value falls through to the login request.
                    if (activity.fromScreen
                            .equals("com.dranono.games.SignUpActivity", ignoreCase = true)
                    ) {
                        val idToken = activity.otpCode
                        val credential = "" + activity.authHelper
                        activity.setProgressText(
                            activity.resources.getString(
                                StringResources.registering_in
                            )
                        )
                        // Network state is checked before building the request. Without a
                        // connection no call is made, and the progress dialog is dismissed with an
                        // error shown instead.
                        if (AIOApplication.isNetworkConnected(activity.verifyActivity)) {
                            val aioKey = activity.resources.getString(
                                StringResources.aoi_server_api_key
                            )
                            val installKey = AIOApplication.getInstallKey(activity.verifyActivity)
                            val promoCode = activity.promoCode
                            val randomCode = VerifyPhoneActivity.generateRandomCode()
                            val fingerprintRequestId = AIOApplication.getFingerprintRequestId(activity.verifyActivity)
                            val fingerprintRequestIdTwo = AIOApplication.getFingerprintRequestIdTwo(activity.verifyActivity)
                            val adId = AIOApplication.getAdId(activity.verifyActivity)
                            val apiService = RetrofitClient.getClient()
                                .create(AIOServicesInterface::class.java)
                            val registerData =
                                if (!promoCode.trim { it <= ' ' }
                                        .equals("", ignoreCase = true)) JoshRegisterRequestData(
                                    idToken,
                                    installKey,
                                    credential,
                                    true,
                                    promoCode,
                                    randomCode
                                ) else JoshRegisterRequestData(
                                    idToken,
                                    installKey,
                                    credential,
                                    true,
                                    null,
                                    randomCode
                                )
                            // pendingValues is optional. When it is present, entries with a null
                            // key or null value are skipped and the rest go into the UTM map.
                            if (AIOApplication.pendingValues != null) {
                                val params = HashMap<String, Any>()
                                for (key in AIOApplication.pendingValues.keys) {
                                    if (key != null && AIOApplication.pendingValues[key] != null) {
                                        params[key] = AIOApplication.pendingValues[key]
                                        // A "stag" entry, matched ignoring case, is copied into
                                        // its own field as text and also stays in the UTM map.
                                        if (key.equals("stag", ignoreCase = true)) registerData.setStag(
                                            AIOApplication.pendingValues[key].toString()
                                        )
                                    }
                                }
                                registerData.setUtm_data(params)
                            }
                            apiService.sendRegisterData(
                                aioKey,
                                fingerprintRequestId,
                                fingerprintRequestIdTwo,
                                adId,
                                registerData
                            ).enqueue(
                                ResponseCallback(
                                    activity,
                                    idToken,
                                    credential, 21
                                )
                            )
                        } else {
                            activity.dismissProgressDialog()
                            activity.errorText.visibility = View.VISIBLE
                            activity.errorText.text =
                                activity.resources.getString(StringResources.no_internet_err)
                        }
                    } else {
                        val idToken = activity.otpCode
                        val credential = "" + activity.authHelper
                        if (AIOApplication.isNetworkConnected(activity.verifyActivity)) {
                            activity.setProgressText(
                                activity.resources.getString(
                                    StringResources.logging_in_progress
                                )
                            )
                            val aioKey = activity.resources.getString(
                                StringResources.aoi_server_api_key
                            )
                            RetrofitClient.getClient()
                                .create(AIOServicesInterface::class.java)
                                .sendLoginData(
                                    aioKey,
                                    JoshLoginRequestData(
                                        idToken,
                                        credential,
                                        AIOApplication.getInstallKey(activity.verifyActivity)
                                    )
                                )
                                .enqueue(
                                    VerifyPhoneCallback(
                                        activity,
                                        idToken,
                                        0
                                    )
                                )
                        } else {
                            activity.dismissProgressDialog()
                            activity.errorText.visibility = View.VISIBLE
                            activity.errorText.text =
                                activity.resources.getString(StringResources.no_internet_err)
                        }
                    }
                } else {
                    // The failure branch only shows a generic error and does not retry.
                    val activity = (owner as DialogBuilder).owner as VerifyPhoneActivity
                    activity.dismissProgressDialog()
                    activity.errorText.text =
                        activity.resources.getString(StringResources.something_went_wromg)
                    activity.errorText.visibility = View.VISIBLE
                }

            // isVerifying is cleared before the result is checked, so it is reset on both success
            // and failure.
            3 -> {
                (owner as VerifyPhoneActivity).isVerifying = false
                if (task.isSuccessful()) {
                    val bundle = Bundle()
                    bundle.putString(
                        "continue_registration_mobileno",
                        (owner as VerifyPhoneActivity).fullPhoneNumber
                    )
                    AIOApplication.logEvent(
                        (owner as VerifyPhoneActivity).verifyActivity,
                        "continue_registration",
                        bundle
                    )
                    (owner as VerifyPhoneActivity).errorText.visibility = View.GONE
                    Log.d(
                        "com.dranono.games.VerifyPhoneActivity",
                        "signInWithPhoneAuthCredential:success"
                    )
                    val result: SignInRecord = task.result as SignInRecord
                    (owner as VerifyPhoneActivity).authHelper = result.credential
                    val phoneCallbacks = AIOApplication.getPhoneAuthCallbacks(
                        (owner as VerifyPhoneActivity).verifyActivity
                    )
                    FirebaseAuth.getInstance(
                        AppInstance.getInstance(
                            (phoneCallbacks as UserRecord).appName
                        )
                    ).e(
                        phoneCallbacks,
                        false
                    )
                        .addOnCompleteListener(
                            DialogBuilder(
                                this,
                                2
                            )
                        )
                } else {
                    (owner as VerifyPhoneActivity).dismissProgressDialog()
                    // Sign in failed, display a message and update the UI
                    Log.w(
                        "com.dranono.games.VerifyPhoneActivity",
                        "signInWithPhoneAuthCredential:failure",
                        task.exception
                    )
                    (owner as VerifyPhoneActivity).errorText.text =
                        (owner as VerifyPhoneActivity).resources.getString(
                            StringResources.invalid_otp
                        )
                    (owner as VerifyPhoneActivity).errorText.visibility = View.VISIBLE
                }

            }

            else -> {
                // This branch bridges a Task to a coroutine continuation. An exception takes
                // priority, cancellation is checked only when there is no exception, and otherwise
                // the result is passed to resumeWith.
                val exception = task.exception
                if (exception == null) {
                    val canceled = task.isCanceled
                    val continuation = owner as TaskContinuation
                    // The continuation is cancelled with a null cause.
                    if (canceled) {
                        continuation.cancel(null)
                    } else {
                        continuation.resumeWith(task.result)
                    }
                } else {
                    (owner as TaskContinuation).resumeWith(ResultFailure.create(exception))
                }
            }

        }
    }

    /**
     * Requires owner to be a BottomSheetBehavior. kind is the state passed to setState, and the
     * method always returns true.
     */
    override fun onClick(view: View): Boolean {
        (owner as BottomSheetBehavior<*>).setState(kind)
        return true
    }

    /**
     * Requires owner to be a Bitmap.CompressFormat, with kind as the quality.
     */
    override fun transform(resource: ResourceHolder, options: ConvertOptions): ResourceHolder {
        val outputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(owner as Bitmap.CompressFormat, kind, outputStream)
        // The source resource is recycled once its bytes are written. Callers must not use the
        // input after this returns.
        resource.recycle()
        return ByteArrayHolder(outputStream.toByteArray())
    }

    /**
     * These setters only record values in AlertParams. Nothing reaches a dialog until createDialog
     * or show runs.
     */
    fun setMessage(message: CharSequence) {
        (owner as AlertParams).message = message
    }

    fun setNegativeButton(text: String, listener: ButtonListener?) {
        (owner as AlertParams).negativeButtonText = text
        (owner as AlertParams).negativeButtonListener = listener
    }

    fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener?) {
        (owner as AlertParams).positiveButtonText = text
        (owner as AlertParams).positiveButtonListener = listener
    }

    fun setTitle(title: CharSequence) {
        (owner as AlertParams).title = title
    }

    /**
     * show builds a fresh dialog on every call, so calling it twice displays two separate dialogs.
     */
    fun show() {
        createDialog().show()
    }
}
