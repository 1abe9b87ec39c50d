/*
 * Collects shared test helpers built around one long-lived server and the app's main looper. start
 * launches the server at most once per process, so data written by one test stays visible to later
 * tests in the same run. Network replies land on OkHttp threads and are posted back, so waitFor,
 * idle, settle and the UI helpers pump the main looper before they read views. serverAnswers and
 * holdReplies swap TheVideoStatusApp's okHttpClient for a copy with one more interceptor in front.
 * The server* helpers call the API synchronously on the test thread and never touch the looper.
 */
package in.evlevo.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.Request;

import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.VideoListRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;
import in.evlevo.shortvideoapp.search.model.SearchVideoRequest;
import in.evlevo.shortvideoapp.user.RegisterUpRequest;
import in.evlevo.shortvideoapp.user.SignInActivity;
import in.evlevo.shortvideoapp.user.SignInResponse;
import in.evlevo.shortvideoapp.user.SignInUpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import me.toptas.fancyshowcase.FancyShowCaseView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import unnamed.ApiClient;
import unnamed.PrefsUtils;

/**
 * Starts the stand-in API server (stubs/server) once per test run, waits on the app's main looper, and holds the
 * steps and server look-ups that several test classes share.
 */
public final class TestServer {
    /**
     * Used by the probe in start and by StubServer; the app reaches this server only while its
     * configured base URL names the same port.
     */
    public static final int PORT = 8089;

    private TestServer() {
    }

    /**
     * Starts the server on the port the app's api_base_url names, with fresh storage, unless one answers already.
     * Also clears what the host keeps across tests though a device would not: FileProvider's roots (each test has
     * new storage folders), ButterKnife's click guard (its re-enabling task dies with the test's looper) and
     * Material's snackbar queue (an earlier test's snackbar would stay the one on screen).
     */
    public static void start() throws Exception {
        // These three lookups go by private field names, so they throw at once if a library's
        // internals change. Emptying the map keeps entries that point at an earlier test's folders
        // from being reused.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Setting the static flag back to true lets this test's first click through, even if an
        // earlier test left the guard closed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Nulling the static instance leaves no queue behind from an earlier test.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // A successful connection means a server started earlier in this JVM is still listening.
        // Try-with-resources closes the probe socket and nothing new starts.
        try (Socket ignored = new Socket("localhost", PORT)) {
            return;
        } catch (java.io.IOException notRunning) {
            new StubServer(PORT, Files.createTempDirectory("stub-data")).start();
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 60 seconds of wall time. Each pass idles first, then checks, then sleeps
        // 20 ms so background threads can post. That allows at most about 3000 passes, after which
        // fail throws an AssertionError.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting on the app");
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        // Runs only tasks already due; anything posted with a delay stays queued until the looper
        // clock moves, as idleFor does in startApp.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper runs what it posted. */
    public static void click(View view) {
        // performClick runs the listener synchronously, and the idle then runs whatever it posted,
        // so callers can check the result straight away.
        view.performClick();
        idle();
    }

    /** The app's start with the storage permission already granted: the splash, then the MainActivity it opens. */
    public static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the looper clock 300 ms forward, running anything posted with a delay up to then,
        // before the splash's started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Null if the splash started nothing by then.
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().visible().get();
    }

    /** The user allows what the activity asked for last; returns the permissions it asked for. */
    public static String[] grantAsked(Activity activity, int requestCode) {
        // Precondition: the activity has requested permissions. Otherwise
        // getLastRequestedPermission returns null and this line throws a NullPointerException.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Granting in the shadow first means any permission check made inside the callback below
        // already sees the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The callback runs synchronously on the calling thread with the request code handed back
        // unchanged.
        activity.onRequestPermissionsResult(requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        return asked;
    }

    /** No active network from now on. */
    public static void goOffline() {
        // From here getActiveNetworkInfo returns null until goOnline is called.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    /** A connected Wi-Fi network from now on. */
    public static void goOnline() {
        // Arguments in order: detailed state CONNECTED, type TYPE_WIFI, subtype 0, available true,
        // state CONNECTED.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** A list reply with one video whose uploader is unknown (empty userinfo). */
    public static final String NO_UPLOADER = "{\"status\":true,\"message\":\"\",\"count\":1,\"data\":[{\"id\":999,"
            + "\"title\":\"Lost clip\",\"category_name\":\"Love\",\"language_name\":\"English\",\"view\":\"0\","
            + "\"username\":\"ghost\",\"path\":\"/videos/1.mp4\",\"thumbnail\":\"/thumbnails/1.png\",\"userinfo\":[]}]}";

    /** From now on the server answers requests to that path with this reply (the latest answer wins). */
    public static void serverAnswers(String path, int code, String json) {
        TheVideoStatusApp app = TheVideoStatusApp.getInstance();
        OkHttpClient.Builder client = app.getOkHttpClient().newBuilder();
        // newBuilder copies the current client with all its interceptors, and inserting at index 0
        // puts this one ahead of every earlier one, so the latest serverAnswers for a path wins.
        // The match is on the exact encoded path: queries are ignored, and the path must be
        // written as the app requests it, e.g. /api/categories. A matching call never reaches the
        // network, and OkHttp does not throw for a code such as 500.
        client.interceptors().add(0, chain ->
                !chain.request().url().encodedPath().equals(path) ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code)
                        .message("reply").body(ResponseBody.create(MediaType.parse("application/json"), json)).build());
        // Anything that captured the previous client keeps using it; CategoryFragmentTest fetches
        // fragment.apiService again after its second serverAnswers.
        app.okHttpClient = client.build();
    }

    /** From now on replies to those paths wait until the returned latch is opened, as on a slow network. */
    public static CountDownLatch holdReplies(String... paths) {
        // The count is 1, so a single countDown releases every held call and lets later ones
        // straight through.
        CountDownLatch open = new CountDownLatch(1);
        TheVideoStatusApp app = TheVideoStatusApp.getInstance();
        OkHttpClient.Builder client = app.getOkHttpClient().newBuilder();
        client.interceptors().add(0, chain -> {
            try {
                // This blocks the OkHttp call thread, not the test thread. await gives up after 60
                // seconds and the request then proceeds anyway, so the hold lapses on its own.
                if (Arrays.asList(paths).contains(chain.request().url().encodedPath())) open.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt during the wait surfaces as an InterruptedIOException, so OkHttp
                // reports the call as failed.
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        });
        app.okHttpClient = client.build();
        return open;
    }

    /** Lets the replies of other threads arrive, then runs them on the main looper. */
    public static void settle() throws InterruptedException {
        // A fixed one-second wait with no condition: unlike waitFor, which polls, it leaves
        // replies slower than that queued for a later idle.
        Thread.sleep(1000);
        idle();
    }

    /** The published feed as the server sends it: order_by 2 newest, 0 oldest. */
    public static List<VideoModel> serverList(int order, int pageNumber) throws Exception {
        return serverList(order, pageNumber, "0");
    }

    private static List<VideoModel> serverList(int order, int pageNumber, String user) throws Exception {
        VideoListRequest request = new VideoListRequest();
        request.setCId(-1);
        request.setLId(-1);
        request.setOrderBy(order);
        request.setSort(-1);
        request.setPage(pageNumber);
        // user must be numeric, or parseInt throws NumberFormatException.
        request.setmUserId(Integer.parseInt(user));
        // Runs synchronously on the calling thread, outside the looper. If the reply has no body,
        // the chained getData throws a NullPointerException.
        return ApiClient.getApiService().getVideoList(request).execute().body().getData();
    }

    /** One video's counts on the server, with the like flag of that user. */
    public static VideoModel serverVideo(int id, String user) {
        try {
            // Walks pages 0, 1, 2 and on of the newest-first list until one contains the id; an
            // empty page ends the search.
            for (int p = 0; ; p++) {
                List<VideoModel> videos = serverList(2, p, user);
                if (videos.isEmpty()) throw new AssertionError("no video " + id);
                for (VideoModel video : videos) if (video.getVId() == id) return video;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The server's first search result for that title. */
    public static VideoModel serverVideo(String title) throws Exception {
        SearchVideoRequest request = new SearchVideoRequest();
        request.setKeyword(title);
        // get(0) throws IndexOutOfBoundsException when nothing matches, and any later matches are
        // ignored.
        return ApiClient.getApiService().searchVideos(request).execute().body().getData().get(0);
    }

    public static List<Integer> ids(List<VideoModel> videos) {
        // Keeps list order, so comparing two results checks order as well as content.
        return videos.stream().map(VideoModel::getVId).collect(Collectors.toList());
    }

    /** Signs up a fresh account on the server and keeps its id as SignInActivity does. */
    public static String signUp(Context context) throws Exception {
        // System.nanoTime makes each address differ from those already on the server, which lives
        // for the whole run.
        String id = signUpOnServer("tess", "tess" + System.nanoTime() + "@mail.example", "pass1234").getUserId();
        // Uses the same preference file and key as the app, so screens that read the signed-in
        // user pick this id up.
        PrefsUtils.putString(context, "video_details", "user_id", id);
        return id;
    }

    /** Signs up an account on the server, as SignUpActivity sends it; the app keeps nothing of it. */
    public static SignInResponse.Data signUpOnServer(String name, String email, String password) throws Exception {
        RegisterUpRequest request = new RegisterUpRequest();
        request.setEmail(email);
        request.setPassword(password);
        request.setName(name);
        // Sends one form part, user_data, holding the request as JSON from the app's own Gson, so
        // its field names follow the app's serialization.
        return ApiClient.getApiService().signUp(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_data", TheVideoStatusApp.getInstance().getGson().toJson(request)).build())
                .execute().body().getData();
    }

    /** Signs in on the server (the app keeps nothing of it) and checks that the server took the account. */
    public static SignInResponse signInOnServer(String email, String password) throws Exception {
        SignInUpRequest request = new SignInUpRequest();
        request.setEmail(email);
        request.setPassword(password);
        // If the reply has no body, this is null and the status check below throws a
        // NullPointerException.
        SignInResponse response = ApiClient.getApiService().signIn(request).execute().body();
        assertTrue(response.getStatus());
        return response;
    }

    /** The folder the app saves downloaded videos in. */
    public static File downloadDir() {
        // The folder name comes from the app_name string, so it follows the app's resources.
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /** A finger's tap on the middle of the list's row at that position. */
    public static void tapRow(RecyclerView list, int position) {
        // Idling first lets pending layout run so the row exists; findViewByPosition returns null
        // for a row that is not laid out, and the next line would then throw.
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // Row left and top are relative to the list, the same space the list's touch events use; a
        // row at left 0 with width 360 gives x 180.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down at now and an up 10 ms later at the same point make a short tap. It goes through
        // the list's own touch handling, not performClick, so that handling decides which row is
        // hit.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** What the pull gesture ends in (its spinner animation does not run without drawing frames). */
    public static void swipeToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The private field holds the listener the app registered; getDeclaredField throws
        // NoSuchFieldException if the field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing does not call the listener, so the spinner is turned on here and onRefresh
        // is then called directly, synchronously on the test thread.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The "Login Require" dialog a signed-out action shows: its OK opens SignInActivity. */
    public static void assertAsksToSignIn(Activity activity) {
        // Null if no dialog was shown, which makes the next line throw.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Login Require", shadowOf(dialog).getTitle().toString());
        // click idles the looper, so the OK handler's startActivity has run before the check.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // getNextStartedActivity pops the queue, so this consumes the intent; the activity passed
        // in must be the one that showed the dialog.
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The text of the snackbar on screen, or null. */
    public static String snackbar(Activity activity) {
        // Idling first lets a posted snackbar attach before the lookup.
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The guide (FancyShowCaseView) shown over the activity, or null. */
    public static FancyShowCaseView showcase(Activity activity) {
        // Only direct children of the decor view are checked, and the first match wins.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FancyShowCaseView) return (FancyShowCaseView) decor.getChildAt(i);
        }
        return null;
    }

    /** Another app on the device. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package in the shadow PackageManager, so lookups by that name find it for
        // the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A photo in the app's cache folder, as a gallery would hand it over. */
    public static File photo() throws Exception {
        // The file name is fixed, so each call overwrites the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank 40 by 40 bitmap as a JPEG at quality 90.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** True once Glide has put a loaded image (not the placeholder or error image) into the view. */
    public static boolean loaded(ImageView view) {
        // Glide keeps its Request in this tag, so null means no load was ever started into the
        // view.
        Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request != null && request.isComplete();
    }

    /** True if the view or one below it shows that text. */
    public static boolean shows(View view, String text) {
        // The match is exact and case-sensitive, and visibility is not checked, so a hidden view
        // showing the text still counts; buttons count too, since they extend TextView.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            // Searches depth-first over the children and stops at the first hit.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
