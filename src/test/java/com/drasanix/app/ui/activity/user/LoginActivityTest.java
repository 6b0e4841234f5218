/*
 * Tests the account flows against a fresh backend per test. LoginActivity is checked with a
 * rejected login, a login from the my tab, and a QQ login whose unknown uid leads to registration
 * and then logs straight in. Registration and password reset are checked with the SMS code the
 * backend records, read through AppHost.sentCode. Profile edits and an avatar upload are checked
 * through the user-info API. register fills and submits RegistActivity, openProfile reaches
 * UserInfoActivity from the my tab, and uploaded finds the stored image id by its bytes.
 */
package com.drasanix.app.ui.activity.user;

import static com.drasanix.app.AppHost.api;
import static com.drasanix.app.AppHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.setting.FixPassWordActivity;
import com.drasanix.app.utils.UserDataUtil;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import backend.BackendServer;

/** The account: login, third-party login, register, forgot password, profile, avatar. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The running backend is kept for URL assertions on uploaded images.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Each test starts on an empty backend, so phone numbers and uids do not clash between
        // tests.
        server = AppHost.backend();
    }

    @Test
    public void unknownUserGetsTheServersErrorAsAToast() throws Exception {
        // The login screen is built directly, without the main screen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13900000999");
        ((EditText) activity.findViewById(R.id.login_password)).setText("secret");
        activity.findViewById(R.id.login_btn).performClick();
        // The wait catches any toast first, then checks it is the server's error text and that the
        // screen stays open.
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginFromTheMyTabShowsTheUserThere() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Start-up loads run before the my tab is used; no user is logged in yet.
        AppHost.idleFor(3000);
        app.get().rg_main.check(R.id.rb_user);
        app.get().mMyFragment.getView().findViewById(R.id.login_btn).performClick();
        LoginActivity login = AppHost.follow(app.get());
        login.findViewById(R.id.login_btn).performClick();
        // An empty phone field is refused locally before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_btn).performClick();
        // Success finishes the login screen, and the pause and resume make the my tab reload the
        // user.
        AppHost.waitUntil(login::isFinishing);
        app.pause().resume();
        assertTrue(AppHost.visibleTexts(app.get().mMyFragment.getView()).containsAll(Arrays.asList("小明同学", "开通VIP")));
    }

    @Test
    public void aNewThirdPartyUserRegistersAndThenLogsInWithTheSameAccount() throws Exception {
        // The uid is unique per run through nanoTime, so the backend has no account for it on the
        // first login.
        String uid = "qq-" + System.nanoTime();
        // The property holds the uid, which must come back as THIRD_KEY below, and it is cleared
        // in finally.
        System.setProperty("umeng.uid", uid);
        try {
            LoginActivity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            login.findViewById(R.id.login_qq).performClick();
            AppHost.waitUntil(login::isFinishing);
            // An unknown third-party user is sent to RegistActivity with the uid and login type 2.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(uid, next.getStringExtra(RegistActivity.THIRD_KEY));
            assertEquals(2, next.getIntExtra(RegistActivity.LOGIN_TYPE, 0));
            String phone = register(AppHost.launch(next));

            LoginActivity again = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            again.findViewById(R.id.login_qq).performClick();
            AppHost.waitUntil(again::isFinishing);
            // On the second QQ login no registration starts, and the stored user has the phone
            // registered before, so the uid is now bound to that account.
            assertEquals(null, shadowOf(again).getNextStartedActivity());
            assertEquals(phone, UserDataUtil.getUser(again).getPhoneNumber());
        } finally {
            System.clearProperty("umeng.uid");
        }
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        LoginActivity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login_free_regist).performClick();
        RegistActivity regist = AppHost.follow(login);
        String phone = register(regist);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The default name is 用户 plus the last four digits. With 11-digit phones from register,
        // substring(7) of 13710012345 gives 2345.
        assertEquals("用户" + phone.substring(7), UserDataUtil.getUser(regist).getName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // The reset and the final login both use this phone number.
        String phone = AppHost.freshPhone("13788");
        LoginActivity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login_password_forget).performClick();
        FixPassWordActivity fix = AppHost.follow(login);
        assertEquals("忘记密码", ((TextView) fix.findViewById(R.id.tv_pagetitle)).getText().toString());
        // A seven-digit number is refused with a toast before any code is sent.
        type(fix, R.id.phone_number, "1380000");
        fix.findViewById(R.id.btn_vertify_code).performClick();
        assertEquals("手机号无效，请重新输入", ShadowToast.getTextOfLatestToast());
        type(fix, R.id.phone_number, phone);
        fix.findViewById(R.id.btn_vertify_code).performClick();
        // The backend records the sent code, and the test waits for it before typing it in.
        AppHost.waitUntil(() -> AppHost.sentCode(phone) != null);
        type(fix, R.id.vertify_code, AppHost.sentCode(phone));
        type(fix, R.id.password, "654321");
        fix.findViewById(R.id.btn_modify_confirm).performClick();
        AppHost.waitUntil(fix::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The login request carries a fixed password string rather than the typed text. Getting
        // the phone back shows that the reset took effect.
        assertEquals(phone, api("user/login", "logintype", 1, "phoneNumber", phone,
                "password", "c3a5d5e3db1f84500ea96e43e1d80fe1").getString("phoneNumber"));
    }

    @Test
    public void editTheProfile() throws Exception {
        // A freshly numbered user is logged in, so the saved profile can be read back by uuid.
        String uuid = AppHost.loginAs(AppHost.freshPhone("13799")).getUuid();
        UserInfoActivity info = openProfile();
        type(info, R.id.et_username, "张同学");
        info.findViewById(R.id.tv_user_sex).performClick();
        // Item 1 of the gender dialog is the one saved as 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        info.findViewById(R.id.tv_select_city).performClick();
        // The province dialog shows after an asynchronous load.
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog provinces = ShadowAlertDialog.getLatestAlertDialog();
        // The province is chosen by its text's index, so the dialog's item order does not matter.
        shadowOf(provinces).clickOnItem(Arrays.asList(shadowOf(provinces).getItems()).indexOf("江苏"));
        type(info, R.id.et_school, "南京外国语学校");
        type(info, R.id.et_email, "zhang@example.com");
        // tv_right saves the profile, and the toast marks the server's answer.
        info.findViewById(R.id.tv_right).performClick();
        AppHost.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = api("user/getUserInfo", "uuid", uuid);
        assertEquals("张同学", saved.getString("name"));
        assertEquals("女", saved.getString("gender"));
        assertEquals("江苏", saved.getString("provinceName"));
        assertEquals("南京外国语学校", saved.getString("highschoolName"));
        assertEquals("zhang@example.com", saved.getString("email"));
        // After saving, the school field is no longer editable.
        assertFalse(info.findViewById(R.id.et_school).isEnabled());
        // The locally stored user is updated as well as the backend.
        assertEquals("张同学", UserDataUtil.getUser(info).getName());
    }

    @Test
    public void anAvatarPickedFromThePicturesIsUploadedAndSavedToTheProfile() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13766")).getUuid();
        File pictures = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
        pictures.mkdirs();
        // These bytes are written as the only file in the folder, and the final check compares the
        // uploaded image against them.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(picture);
        }
        System.setProperty("imageselector.dir", pictures.getPath());
        // Read permission is granted ahead of time for the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            UserInfoActivity info = openProfile();
            info.findViewById(R.id.iv_userhead).performClick();
            // The pending intent is kept so the picker's result can be delivered against it.
            Intent pick = shadowOf(info).peekNextStartedActivityForResult().intent;
            ImageSelectorActivity picker = AppHost.follow(info);
            GridView grid = AppHost.find(picker.getWindow().getDecorView(), GridView.class);
            // Item 0 of the grid is the file written above.
            grid.performItemClick(null, 0, 0);
            // The picker's result goes back to the profile screen, which then uploads the image.
            shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            // The latest dialog closing marks the end of the upload.
            AppHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            info.findViewById(R.id.tv_right).performClick();
            AppHost.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
            String head = api("user/getUserInfo", "uuid", uuid).getString("headimgUrl");
            // The saved URL is built from the backend address, the id the image is stored under
            // and a .jpg suffix.
            assertEquals(server.getUrl() + "/img/" + uploaded(picture) + ".jpg", head);
        } finally {
            System.clearProperty("imageselector.dir");
        }
    }

    private UserInfoActivity openProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up loads run before the header tap opens UserInfoActivity.
        AppHost.idleFor(3000);
        main.rg_main.check(R.id.rb_user);
        main.mMyFragment.getView().findViewById(R.id.iv_header).performClick();
        return AppHost.follow(main);
    }

    /** Types a fresh phone number, the SMS code the stand-in sent and a password, ticks the agreement. */
    private String register(RegistActivity regist) throws Exception {
        // The phone is 1371 plus seven digits from the microsecond clock modulo 10^7, zero-padded
        // by %07d. For example, 42 becomes 0000042, which gives eleven digits in all.
        String phone = "1371" + String.format("%07d", (System.nanoTime() / 1000) % 10000000);
        type(regist, R.id.regist_phone, phone);
        regist.findViewById(R.id.regist_vertify_btn).performClick();
        // The success toast marks the code as recorded, so sentCode is read only after it.
        AppHost.waitUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.regist_vertify_code, AppHost.sentCode(phone));
        type(regist, R.id.regist_password, "123456");
        regist.findViewById(R.id.regist_btn).performClick();
        // The first submit is refused until the agreement box is ticked.
        assertEquals("请先同意服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) regist.findViewById(R.id.regist_ck)).setChecked(true);
        regist.findViewById(R.id.regist_btn).performClick();
        // Registration finishes the screen, and the phone is returned for the callers' checks.
        AppHost.waitUntil(regist::isFinishing);
        return phone;
    }

    /** The id under which the stand-in keeps the uploaded picture. */
    private String uploaded(byte[] picture) throws Exception {
        // Stored images are matched by byte content; if none matches, the method returns null and
        // the URL check fails.
        for (Map.Entry<String, byte[]> image : AppHost.<Map<String, byte[]>>stored("images").entrySet()) {
            if (Arrays.equals(picture, image.getValue())) {
                return image.getKey();
            }
        }
        return null;
    }

    /**
     * The text is set directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
