package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import assetpacks.AssetPackController;
import assetpacks.BundleUpdateTask;
import assetpacks.ChunkTask;
import assetpacks.CleanupTask;
import assetpacks.ExtractionException;
import assetpacks.ExtractionLoop;
import assetpacks.ExtractionTask;
import assetpacks.MergeTask;
import assetpacks.PackService;
import assetpacks.PackStateStore;
import assetpacks.PatchTask;
import assetpacks.PendingBroadcast;
import assetpacks.VerifyTask;
import async.SplashAsyncTask;
import auth.PhoneAuthCallbacks;
import callbacks.TriggerUriCallback;
import checks.TypeChecks;
import com.google.android.gms.ads.internal.d_2;
import com.google.android.gms.common.internal.z_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dranono.games.SplashScreenActivity;
import com.dranono.games.util.AIOApplication;
import common.SharedLock;
import core.AppLogger;
import core.AppRegistry;
import core.AppState;
import core.WebViewHolder;
import app.ui2.AppPreferences;
import app.ui2.RiskManager;
import debug.ApiErrorParser;
import dispatchers.BoundedDispatcher;
import easypay.AssistPanel;
import easypay.EasypayHolder;
import easypay.mbIcon;
import events.EventDispatcher;
import events.QueuedPost;
import futures.FailureAccessFuture;
import inject.InstanceProvider;
import inject.Provider;
import listeners.CancelListener;
import listeners.ListenerHolder;
import listeners.ProgressListener;
import listeners.TaskListener;
import locking.LockHolder;
import messaging.TokenFetchTask;
import app.callback.CallbackHandler2;
import reflection.ReflectionUtils;
import splits.SplitCleaner;
import strings.ToStringBuilder;
import tasks.EventProperties;
import time.WallClock;
import dialogs.DialogBuilder;
import websocket.SocketClient;
import websocket.SocketServer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.logging.Logger;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of many unrelated jobs chosen by type. Each type casts target and payload to its own
 * classes, so a mismatched pair fails with ClassCastException only when run() reaches it.
 */
public final class TaskRunnable implements Runnable
{

    @Override
    public final String toString()
    {
        // Only type 8 has its own text, adding the callback to the builder's chain; every other
        // type uses Object.toString.
        switch(this.type) {
            case 8:

                ToStringBuilder builder = new ToStringBuilder(TaskRunnable.class.getSimpleName(), 0);
                TriggerUriCallback callback = (TriggerUriCallback) this.target;
                FieldAccessor holder = new FieldAccessor();
                ((FieldAccessor)builder.tail).next = holder;
                builder.tail = holder;
                holder.value = callback;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The argument order here is payload, target, type. The other three-argument constructor takes
     * type, target, payload, so swapping them passes the wrong objects silently.
     */
    public TaskRunnable(Object payload, Object target, int type)
    {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    public final int type;
    /**
     * This is not final because type 19 replaces it with each task it polls.
     */
    public Object payload;
    public final Object target;

    /**
     * Type 20 with a fresh handler that holds the posts it will deliver.
     */
    public TaskRunnable(EventDispatcher dispatcher){
        type = 20;
        target = dispatcher;
        payload = new CallbackHandler2(27);
    }

    public TaskRunnable(int type, Object oTarget, Object oPayload)
    {
        this.type = type;
        this.payload = oPayload;
        this.target = oTarget;
    }

    private final void deliverSuccess()
    {
        // The check and the call run under the holder's lock, so a listener cleared concurrently
        // is skipped, never called after removal.
        synchronized(((ListenerHolder)target).lock)
        {
            if((CancelListener)((ListenerHolder)target).listener != null)
            {
                ((CancelListener)((ListenerHolder)target).listener).onComplete((EventProperties)payload);
            }
        }
    }

    /**
     * Same locking as deliverSuccess; the payload's exception goes to onFailure.
     */
    private final void deliverFailure()
    {
        synchronized(((ListenerHolder)target).lock)
        {
            if(((TaskListener)((ListenerHolder)target).listener) != null)
            {
                ((TaskListener)((ListenerHolder)target).listener).onFailure(((EventProperties)payload).getException());
            }
        }
    }

    /**
     * Same locking as deliverSuccess; the payload's result goes to onSuccess.
     */
    private final void deliverResult()
    {
        synchronized(((ListenerHolder)target).lock)
        {
            if(((ProgressListener)((ListenerHolder)target).listener) != null)
            {
                ((SuccessHandler)(ProgressListener)((ListenerHolder)target).listener).onSuccess(((EventProperties)payload).getResult());
            }
        }
    }
    /**
     * A close failure is reported to onError instead of being thrown.
     */
    public final void closeWriter(){
        try {
            if(((SocketClient)target).socket != null) {
                ((SocketClient)target).socket.close();
            }
        } catch(IOException e) {
            ((SocketClient)target).onError(e);
        }
    }
    /**
     * Blocks on the queue until interrupted. Each buffer is written from 0 to its limit and
     * flushed. An IOException leaves the loop and propagates.
     */
    public final void writeQueuedFrames() throws IOException {
        try {
            while(!Thread.interrupted()) {
                ByteBuffer buffer = (ByteBuffer)((SocketClient)target).connection.outQueue.take();
                ((SocketClient)target).outputStream.write(buffer.array(), 0, buffer.limit());
                ((SocketClient)target).outputStream.flush();
            }
        }
        catch(InterruptedException interrupted) {
            // flush what is still queued before giving up the thread
            for (ByteBuffer buffer : (LinkedBlockingQueue<ByteBuffer>) ((SocketClient) target).connection.outQueue) {
                ((SocketClient) target).outputStream.write(buffer.array(), 0, buffer.limit());
                ((SocketClient) target).outputStream.flush();
            }

            // Catching InterruptedException clears the flag, so it is set again for the caller to
            // see.
            Thread.currentThread().interrupt();
        }
    }
    @Override
    public final void run(){
        switch(this.type) {
            case 0: {
                ((MeasurementService)this.target).zzl().checkOnWorkerThread();
                ((MeasurementService)this.target).resDrawables = new ResDrawables(((MeasurementService)this.target));
                // Each component is initialized before it is stored on the service, so the service
                // never holds a half-built one.
                MeasurementStore store = new MeasurementStore(((MeasurementService)this.target));
                store.initialize();
                ((MeasurementService)this.target).store = store;
                ServiceSettings settings = ((MeasurementService)this.target).getSettings();
                ServiceHost host = ((MeasurementService)this.target).host;
                SharedLock.checkNotNull(host);
                settings.host = host;
                UploadPrefs uploadPrefs = new UploadPrefs(((MeasurementService)this.target));
                uploadPrefs.initialize();
                ((MeasurementService)this.target).uploadPrefs = uploadPrefs;
                EventProcessor eventProcessor = new EventProcessor(((MeasurementService)this.target));
                eventProcessor.initialize();
                ((MeasurementService)this.target).eventProcessor = eventProcessor;
                SessionTracker sessionTracker = new SessionTracker(((MeasurementService)this.target));
                sessionTracker.initialize();
                ((MeasurementService)this.target).sessionTracker = sessionTracker;
                AudienceEvaluator audienceEvaluator = new AudienceEvaluator(((MeasurementService)this.target));
                audienceEvaluator.initialize();
                ((MeasurementService)this.target).audienceEvaluator = audienceEvaluator;
                ((MeasurementService)this.target).uploadScheduler = new UploadScheduler(((MeasurementService)this.target));
                // A count mismatch is only logged; the service is still marked initialized below.
                if(((MeasurementService)this.target).componentsStarted != ((MeasurementService)this.target).componentsExpected) {
                    AnalyticsLogger logger = ((MeasurementService)this.target).zzj();
                    Integer started = ((MeasurementService)this.target).componentsStarted;
                    Integer expected = ((MeasurementService)this.target).componentsExpected;
                    logger.errorLog.logBoth("Not all upload components initialized", started, expected);
                }
                ((MeasurementService)this.target).initialized = true;
                ((MeasurementService)this.target).zzl().checkOnWorkerThread();
                MeasurementService.checkInitialized(((MeasurementService)this.target).store);
                ((MeasurementService)this.target).store.prepare();
                MeasurementStore currentStore = ((MeasurementService)this.target).store;
                MeasurementService.checkInitialized(currentStore);
                currentStore.checkOnWorkerThread();
                currentStore.checkInitialized();
                if(currentStore.hasDatabase()) {
                    ConfigFlag maxAge = ConfigFlags.triggerUriMaxAge;
                    // A max age of 0 disables the purge.
                    if(((Long)maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = currentStore.getDatabase();
                        ((WallClock)currentStore.zzb()).getClass();
                        // The bound parameters arrive as strings. The cast makes the right side
                        // numeric, since SQLite orders any number below any text and the test
                        // would otherwise never hold. abs() also removes rows stamped in the
                        // future. With now at 1,000,000,000,000 and max age 86,400,000, rows
                        // outside 999,913,600,000..1,000,086,400,000 are deleted.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if(deleted > 0) {
                            currentStore.zzj().verboseLog.log("Deleted stale trigger uris. rowsDeleted", deleted);
                        }
                    }
                }
                // The start time is written only while it is still 0, so later runs keep the first
                // value.
                if(((MeasurementService)this.target).uploadPrefs.startTime.get() == 0L) {
                    ResColors startTime = ((MeasurementService)this.target).uploadPrefs.startTime;
                    ((WallClock)((MeasurementService)this.target).zzb()).getClass();
                    startTime.set(System.currentTimeMillis());
                }
                ((MeasurementService)this.target).resumeUploads();
                break;
            }
            case 1: {
                ((AssetPackController)this.payload).refresh();
                break;
            }
            case 2: {
                Bundle bundle = (Bundle)this.target;
                PackStateStore stateStore = ((AssetPackController)this.payload).stateStore;
                stateStore.getClass();
                // The loop starts only when the transaction reports true.
                if(((Boolean)stateStore.runInTransaction(new BundleUpdateTask(stateStore, bundle, 0))).booleanValue()) {
                    ExtractionLoop extractionLoop = ((AssetPackController)this.payload).extractionLoop;
                    Provider serviceProvider = extractionLoop.serviceProvider;
                    Object[] args = new Object[0];
                    z_2 logger = ExtractionLoop.LOGGER;
                    logger.b(3, "Run extractor loop", args);
                    AtomicBoolean looping = extractionLoop.looping;
                    // Only one thread runs the loop. A second caller that finds it already running
                    // returns at once.
                    if(looping.compareAndSet(false, true)) {
                        while(true) {
                            ExtractionTask task;
                            try {
                                task = extractionLoop.taskSource.nextTask();
                            }
                            catch(ExtractionException extractionException) {
                                logger.d("Error while getting next extraction task: %s", extractionException.getMessage());
                                int sessionId = extractionException.sessionId;
                                // A negative session id means the failure belongs to no session,
                                // so nothing is notified.
                                if(sessionId >= 0) {
                                    ((PackService)((InstanceProvider)serviceProvider).get()).notifySessionFailed(sessionId);
                                    extractionLoop.onTaskFailed(sessionId, extractionException);
                                }
                                // A failed fetch ends the loop as if no task were left.
                                task = null;
                            }
                            if(task == null) {
                                break;
                            }
                            try {
                                if(task instanceof ChunkTask) {
                                    extractionLoop.chunkHandler.handle(((ChunkTask)task));
                                }
                                else if(task instanceof PatchTask) {
                                    extractionLoop.patchHandler.handle(((PatchTask)task));
                                }
                                else if(task instanceof VerifyTask) {
                                    extractionLoop.verifyHandler.handle(((VerifyTask)task));
                                }
                                else if(task instanceof MergeTask) {
                                    extractionLoop.mergeHandler.handle(((MergeTask)task));
                                }
                                else if(task instanceof CleanupTask) {
                                    extractionLoop.cleanupHandler.handle(((CleanupTask)task));
                                }
                                else {
                                    logger.d("Unknown task type: %s", new Object[]{task.getClass().getName()});
                                }
                            }
                            catch(Exception exception) {
                                logger.d("Error during extraction task: %s", new Object[]{exception.getMessage()});
                                ((PackService)((InstanceProvider)serviceProvider).get()).notifySessionFailed(task.sessionId);
                                extractionLoop.onTaskFailed(task.sessionId, exception);
                            }
                        }
                        looping.set(false);
                    }
                    else {
                        logger.b(5, "runLoop already looping; return", new Object[0]);
                        break;
                    }
                }
                break;
            }
            case 3: {
                PendingBroadcast broadcast = (PendingBroadcast)this.payload;
                Intent intent = (Intent)this.target;
                // Delivers the intent to the stored listener with the context saved alongside it.
                broadcast.listener.onReceive(broadcast.context, intent);
                break;
            }
            case 4: {
                try {
                    // Each split id removes "<id>.apk" from verified-splits. The first failure
                    // skips the rest of the set and is only logged.
                    for(Object splitId : ((Set)this.payload)) {
                        d_2 storage = ((SplitCleaner)this.target).storage;
                        storage.getClass();
                        File splitsDir = new File(storage.f(), "verified-splits");
                        d_2.e(splitsDir);
                        d_2.c(d_2.a(splitsDir, String.valueOf(((String)splitId)).concat(".apk")));
                    }
                }
                catch(Exception exception) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", exception);
                }
                break;
            }
            case 5: {
                deliverSuccess();
                break;
            }
            case 6: {
                deliverFailure();
                break;
            }
            case 7: {
                deliverResult();
                break;
            }
            case 8: {
                if(((Future)this.payload) instanceof FailureAccessFuture) {
                    FailureAccessFuture failureAccessFuture = (FailureAccessFuture)((Future)this.payload);
                    throw null;
                }
                try {
                    ReflectionUtils.getDone(((Future)this.payload));
                }
                catch(ExecutionException executionException) {
                    ((TriggerUriCallback)this.target).onFailure(executionException.getCause());
                    return;
                }
                catch(RuntimeException | Error throwable) {
                    ((TriggerUriCallback)this.target).onFailure(throwable);
                    return;
                }
                TriggerUriCallback callback = (TriggerUriCallback)this.target;
                ((MeasurementScion)callback.scion).checkOnWorkerThread();
                // Only when trackTriggerUris is enabled is the registration marked done with state
                // 1. Either way the pending flag is cleared and the next URI is processed.
                if(((MeasurementScion)callback.scion).getConfig().isEnabled(null, ConfigFlags.trackTriggerUris)) {
                    ((TriggerUriCallback)this.target).onRegistered();
                    ((MeasurementScion)((TriggerUriCallback)this.target).scion).registrationPending = false;
                    ((MeasurementScion)((TriggerUriCallback)this.target).scion).registrationState = 1;
                    AnalyticsLogger registeredLogger = ((MeasurementScion)((TriggerUriCallback)this.target).scion).zzj();
                    String registeredUri = ((TriggerUri)((TriggerUriCallback)this.target).triggerUri).uri;
                    registeredLogger.debugLog.log("Successfully registered trigger URI", registeredUri);
                    ((MeasurementScion)((TriggerUriCallback)this.target).scion).processNextTriggerUri();
                    break;
                }
                ((MeasurementScion)((TriggerUriCallback)this.target).scion).registrationPending = false;
                ((MeasurementScion)((TriggerUriCallback)this.target).scion).processNextTriggerUri();
                AnalyticsLogger ranLogger = ((MeasurementScion)((TriggerUriCallback)this.target).scion).zzj();
                String ranUri = ((TriggerUri)((TriggerUriCallback)this.target).triggerUri).uri;
                ranLogger.debugLog.log("registerTriggerAsync ran. uri", ranUri);
                break;
            }
            case 9: {
                ((PhoneAuthCallbacks)this.payload).onVerificationFailed(((FirebaseException)this.target));
                break;
            }
            case 10: {
                for(Object idTokenListener : ((FirebaseAuth)this.payload).c) {
                    TypeChecks.check(idTokenListener);
                    throw null;
                }
                for(Object authStateListener : ((FirebaseAuth)this.payload).b) {
                    TypeChecks.check(authStateListener);
                    throw null;
                }
                break;
            }
            case 11: {
                ((WebViewHolder)this.target).webView.loadUrl(((String)this.payload));
                break;
            }
            case 12: {
                try {
                    AppState.getInstance().getClass();
                    TypeChecks.check(AppRegistry.getInstance().listener);
                    throw null;
                }
                catch(Exception exception) {
                    AppLogger.logException(exception);
                }
                break;
            }
            case 13: {
                SocketServer server = (SocketServer)this.target;
                Exception exception = (Exception)this.payload;
                Logger logger = SocketServer.LOGGER;
                // Forwards the payload exception to the server's error handler.
                server.handleError(exception, "An exception was thrown by the websocket", null);
                break;
            }
            case 14: {
                // The payload runs while holding LockHolder.lock, serializing it with other code
                // that takes that lock.
                synchronized(LockHolder.lock) {
                    ((Runnable)this.payload).run();
                }
                break;
            }
            case 15: {
                AIOApplication application = AIOApplication.instance;
                AppPreferences preferences = AppPreferences.getInstance3(((Context)this.payload));
                preferences.getClass();
                AppPreferences.prefs.getString("aoifcmtoken_callbreak", null);
                try {
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    firebaseMessaging.getClass();
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    TokenFetchTask fetchTask = new TokenFetchTask(15, firebaseMessaging, taskCompletionSource);
                    // The token is fetched on the messaging executor; DialogBuilder handles the
                    // result on completion.
                    firebaseMessaging.f.execute(fetchTask);
                taskCompletionSource.getTask().addOnCompleteListener(new DialogBuilder(this, 1));
            }catch(
                    Exception e){
                // If the fetch cannot even be started, the splash screen moves on at full progress
                // instead of waiting.
                int instanceCount = SplashScreenActivity.instanceCount;
                Log.e("com.dranono.games.SplashScreenActivity", "Could not get new FCM registraion id / Error in sending FCM token to server", e);
                ((SplashScreenActivity) this.target).nextAction = "go_to_next_activity";
                SplashAsyncTask splashAsyncTask = new SplashAsyncTask((SplashScreenActivity) this.target, 5);
                    splashAsyncTask.execute(new Integer[]{100});
                ((SplashScreenActivity) this.target).animateProgress(100);
            }
                break;
            }
            case 16: {
                // Constructing a WebView needs a thread with a Looper, normally the main thread,
                // so this type has to run there.
                String userAgent = new WebView(((RiskManager)this.target).context).getSettings().getUserAgentString();
                ((RiskManager)this.target).deviceToken = userAgent;
                JSONObject system = new JSONObject();
                try {
                    system.put("userAgent", ((RiskManager)this.target).deviceToken);
                    ((JSONObject)this.payload).put("system", system);
                }
                catch(JSONException jsonException) {
                    AppLogger.logError(RiskManager.class.getName(), jsonException.toString());
                }
                break;
            }
            case 17: {
                mbIcon icon = ((EasypayHolder)this.target).icon;
                String selected = (String)((ArrayList)this.payload).get(icon.index - 1);
                throw null;
            }
            case 18: {
                androidx.fragment.app.c0_2 fragment = ((AssistPanel)this.target).fragment;
                // The panel is hidden, with View.GONE, only while its fragment is resumed; the
                // reason in payload is logged.
                if(fragment != null && fragment.isResumed()) {
                    ApiErrorParser.log(this, "Show Log Called :Minimizing Assist:Reason = " + ((String)this.payload));
                    View view = ((AssistPanel)this.target).fragment.W;
                    if(view != null) {
                        view.setVisibility(8);
                    }
                }
                break;
            }
            case 19: {
                int iterations = 0;
                do {
                    try {
                        ((Runnable)this.payload).run();
                    }
                    catch(Throwable throwable) {
                        ReflectionUtils.handleException(kotlin.coroutines.i_2.a, throwable);
                    }
                    AtomicIntegerFieldUpdater runningWorkers = BoundedDispatcher.runningWorkers;
                    Runnable next = ((BoundedDispatcher)this.target).pollTask();
                    // When the queue is empty the worker ends here without re-dispatching.
                    if(next == null) {
                        return;
                    }
                    this.payload = next;
                    ++iterations;
                }
                while(iterations < 16 || !((BoundedDispatcher)this.target).delegate.shouldYield());
                // hand the worker back to the underlying dispatcher after a batch of tasks
                ((BoundedDispatcher)this.target).delegate.dispatch(((BoundedDispatcher)this.target), this);
                break;
            }
            case 20: {
                final QueuedPost pendingPost = ((CallbackHandler2) payload).poll();
                // Each runnable of this type stands for one queued post, so an empty queue is a
                // broken invariant.
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher)this.target).deliver(pendingPost);
                break;
            }

            // Any type not listed above, including a negative one, runs the websocket write loop,
            // so target must then be a SocketClient.
            default: {
                // The thread id keeps names distinct when several writers exist.
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
                try{
                    this.writeQueuedFrames();
                }
                catch(IOException iOException){
                    SocketClient client = (SocketClient) target;
                    int instanceCount = SocketClient.instanceCount;
                    client.getClass();
                    // Only SSL failures go to onError; every IOException ends the transmission.
                    if(iOException instanceof SSLException){
                        client.onError(iOException);
                    }
                    client.connection.endTransmission();
                }
                finally {
                    // Always runs, so the socket is closed and writeThread cleared on normal end
                    // and on error alike.
                    closeWriter();
                    ((SocketClient)this.target).writeThread = null;
                }
            }
        }
    }
}
