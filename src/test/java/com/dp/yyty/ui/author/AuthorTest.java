/*
 * Robolectric tests walk StartVideoLiveActivity's identity verification: the status panels for
 * different accounts, the form checks, three ID photos taken through IdCardCameraActivity and
 * reviewed in ShowIDCardPicActivity, and their upload and submission. setUp prepares the server,
 * resets FileProvider's cache, grants camera and storage permissions and registers a camera app
 * for the capture intent. open logs in a phone number, builds the screen, records its controller
 * in opened so that tearDown can pause, stop and destroy it, and waits for a status panel. shoot
 * and apply chain the screens, each taking the next started activity and feeding it a camera
 * result.
 */
package com.dp.yyty.ui.author;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.activity.author.ShowIDCardPicActivity;
import com.dp.yyty.ui.activity.author.StartVideoLiveActivity;
import com.dp.yyty.ui.view.camera.IdCardCameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** Anchor verification. */
@RunWith(RobolectricTestRunner.class)
public class AuthorTest {

    @Before
    public void setUp() {
        TestApp.server();
        // FileProvider keeps the first test's storage roots in a static cache
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's package manager has no handler for ACTION_IMAGE_CAPTURE by default, and
        // this entry lets that intent resolve to a camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The screens opened, destroyed after each test so that they leave EventBus as the app's would. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @org.junit.After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            // Every screen opened by the test goes through pause, stop and destroy, in the order
            // it was opened.
            c.pause().stop().destroy();
        }
    }

    private StartVideoLiveActivity open(String phone) {
        TestApp.login(phone);
        opened.add(Robolectric.buildActivity(StartVideoLiveActivity.class).setup());
        // The last controller in the list is the one just added.
        StartVideoLiveActivity start = (StartVideoLiveActivity) opened.get(opened.size() - 1).get();
        // The wait ends once either of the two status layouts is visible, whichever panel the
        // account's status selects.
        TestApp.waitFor("status", () -> start.findViewById(R.id.rl_icons_texts).isShown()
                || start.findViewById(R.id.rl_start_success).isShown());
        return start;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** The camera screen for the stored step takes the picture the platform hands back. */
    private static ShowIDCardPicActivity shoot(Activity from, String hint) {
        // The hint on the camera screen shows which photo the stored step expects.
        IdCardCameraActivity camera = TestApp.openNext(from);
        assertEquals(hint, ((TextView) camera.findViewById(R.id.tv_idcard_hint)).getText().toString());
        // The capture the camera screen started for a result gets RESULT_OK with an 86 by 54
        // bitmap under "data", the extra in which ACTION_IMAGE_CAPTURE returns its thumbnail.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888)));
        // The camera screen then opens the photo review screen that is returned here.
        return TestApp.openNext(camera);
    }

    /** Name and number, the three photos, their upload and the submission (first failing on a lost hand-held photo). */
    private static void apply(StartVideoLiveActivity start, String name, String id, boolean handLost) throws IOException {
        ((CheckBox) start.findViewById(R.id.cb_read_live_policy)).setChecked(true);
        ((TextView) start.findViewById(R.id.edt_start_realname)).setText(name);
        ((TextView) start.findViewById(R.id.edt_start_cardid)).setText(id);
        start.findViewById(R.id.btn_next_step_one).performClick();
        ShowIDCardPicActivity front = shoot(start, "请拍摄身份证正面");
        // Rotating and then retaking finishes the front review, so the front photo is shot a
        // second time from the finished screen.
        front.findViewById(R.id.iv_show_rotate).performClick();
        front.findViewById(R.id.ll_show_recap).performClick();
        assertTrue(front.isFinishing());
        front = shoot(front, "请拍摄身份证正面");
        front.findViewById(R.id.btn_show_use).performClick();
        ShowIDCardPicActivity back = shoot(front, "请拍摄身份证背面");
        back.findViewById(R.id.btn_show_use).performClick();
        ShowIDCardPicActivity hand = shoot(back, "请拍摄手持身份证照片");
        if (handLost) {
            // its upload fails twice: the other two photos' uploads of both rounds are not all three
            File photo = new File(hand.getIntent().getStringExtra("IMG_PATH"));
            // The photo's bytes are kept so that the file can be written back after the failing
            // rounds.
            byte[] kept = Files.readAllBytes(photo.toPath());
            assertTrue(photo.delete());
            for (int round = 1; round <= 2; round++) {
                // Each round uploads the front and back once, so after round 1 two successes are
                // logged under "zzy", and after round 2 there are four.
                int uploaded = 2 * round;
                // Lets a second pass on the main looper before each click.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                hand.findViewById(R.id.btn_show_use).performClick();
                TestApp.waitFor("two uploads", () -> ShadowLog.getLogsForTag("zzy").stream()
                        .filter(l -> "UploadSuccess".equals(l.msg)).count() == uploaded && !hand.isShowDialog());
                // The failed submission leaves the review screen open.
                assertFalse(hand.isFinishing());
            }
            // With the file restored, the next click can upload all three photos and submit.
            Files.write(photo.toPath(), kept);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Clearing earlier toasts keeps the wait from matching a toast that was already shown.
        ShadowToast.reset();
        hand.findViewById(R.id.btn_show_use).performClick();
        TestApp.waitFor("submitted", () -> "提交资料成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hand.isFinishing());
        TestApp.waitFor("under review", () -> shown(start, R.id.ll_start_success));
        assertFalse(shown(start, R.id.rl_status_un_author));
        // The name stored under "idCard" is empty once the submission has gone through.
        assertEquals("", SPUtils.getInstance("idCard").getString("name"));
    }

    @Test
    public void newApplicantIsReviewed() throws IOException {
        StartVideoLiveActivity start = open("13912340020");
        assertTrue(shown(start, R.id.rl_status_un_author));
        // The next button stays disabled until the policy checkbox is ticked.
        assertFalse(start.findViewById(R.id.btn_next_step_one).isEnabled());
        start.findViewById(R.id.tv_policy_live).performClick();
        // The policy link opens BrowserActivity.
        assertEquals(".ui.activity.user.BrowserActivity", shadowOf(start).getNextStartedActivity().getComponent().getShortClassName());
        ((CheckBox) start.findViewById(R.id.cb_read_live_policy)).setChecked(true);
        start.findViewById(R.id.btn_next_step_one).performClick();
        // With the checkbox ticked but both fields empty, the click only shows a toast.
        assertEquals("姓名和身份证号码不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) start.findViewById(R.id.edt_start_realname)).setText("王小明");
        ((TextView) start.findViewById(R.id.edt_start_cardid)).setText("330106198504120039");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This number differs from the one accepted later only in its last digit, and it is
        // rejected with a toast.
        start.findViewById(R.id.btn_next_step_one).performClick();
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        // The rejected number starts no screen.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        apply(start, "王小明", "330106198504120038", true);
    }

    /** The status (passed, under review, refused with its reason); a refused applicant applies again. */
    @Test
    public void statusPanelsAndReapplying() throws IOException {
        // Three preset accounts show the passed, under-review and refused panels in turn.
        assertTrue(shown(open("13900001001"), R.id.rl_start_success));
        assertTrue(shown(open("13800000003"), R.id.ll_start_success));
        StartVideoLiveActivity refused = open("13800000004");
        assertTrue(shown(refused, R.id.rl_start_re_author));
        assertEquals("身份证照片不清晰", ((TextView) refused.findViewById(R.id.tv_not_pass_reason)).getText().toString());
        // The reapply button takes the refused account back to the unverified form.
        refused.findViewById(R.id.btn_start_re_author).performClick();
        assertTrue(shown(refused, R.id.rl_status_un_author));
        apply(refused, "李四", "440305199207181517", false);
    }

    /** Leaving the photo review through its dialog drops what was stored for the application. */
    @Test
    public void cancellingThePhotosClearsTheApplication() {
        StartVideoLiveActivity start = open("13912340021");
        ((CheckBox) start.findViewById(R.id.cb_read_live_policy)).setChecked(true);
        ((TextView) start.findViewById(R.id.edt_start_realname)).setText("赵六");
        ((TextView) start.findViewById(R.id.edt_start_cardid)).setText("440305199207181517");
        start.findViewById(R.id.btn_next_step_one).performClick();
        ShowIDCardPicActivity front = shoot(start, "请拍摄身份证正面");
        front.findViewById(R.id.btn_show_use).performClick();
        ShowIDCardPicActivity back = shoot(front, "请拍摄身份证背面");
        // Pressing back on the back-photo review brings up the interrupt dialog, and its cancel
        // button finishes the screen.
        back.onBackPressed();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_interrupt_cancel).performClick();
        assertTrue(back.isFinishing());
        // Both the stored front photo and the name are cleared from "idCard".
        assertEquals("", SPUtils.getInstance("idCard").getString("id_card_front"));
        assertEquals("", SPUtils.getInstance("idCard").getString("name"));
    }
}
