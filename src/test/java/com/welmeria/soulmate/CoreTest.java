package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.update.XUpdate;
import com.example.soul_base_library.update.proxy.impl.DefaultUpdateParser;
import com.google.gson.Gson;
import com.pgyer.pgyersdk.model.CheckSoftModel;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.bean.load.LoadRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.LoadRegistePresenter;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMd5;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The parts every job rests on: the config cache, the update check, signing, the login gate, login. */
public class CoreTest extends AppTest {

    @Test
    public void startCachesTheServersConfigInTheDatabase() throws Exception {
        home();
        List<TagConfigDao> tags = DataSupport.findAll(TagConfigDao.class);
        assertEquals(9, tags.size());
        assertEquals("家庭关系", tags.get(0).getValue());
    }

    @Test
    public void updatePromptsOnlyForANewerVersion() throws Exception {
        Activity home = home();
        ShadowToast.reset();
        update(home, "3.5.6");
        assertFalse(phone.texts().contains("是否升级到3.5.6版本？"));
        assertNull(ShadowToast.getTextOfLatestToast());

        update(home, "3.x");
        assertFalse(phone.texts().contains("是否升级到3.x版本？"));
        assertNotEquals(null, ShadowToast.getTextOfLatestToast());

        update(home, "3.6.0");
        assertTrue(phone.texts().contains("是否升级到3.6.0版本？"));
    }

    private void update(Activity activity, String version) {
        CheckSoftModel model = new Gson().fromJson("{\"buildHaveNewVersion\":true,\"buildVersion\":\"" + version
                + "\",\"downloadURL\":\"https://api.app.example/files/app.apk\",\"buildUpdateDescription\":\"修复问题\"}", CheckSoftModel.class);
        XUpdate.newBuild(activity).build().update(new DefaultUpdateParser().parseFromEntity(model, "3.5.6"));
        phone.settle();
    }

    @Test
    public void theSignatureIsTheMd5OfTheSortedParameters() {
        TreeMap<String, String> one = new TreeMap<>();
        one.put("phone", "13900000010");
        one.put("api_name", "login");
        TreeMap<String, String> two = new TreeMap<>();
        two.put("api_name", "login");
        two.put("phone", "13900000010");
        two.put("sign", "old");
        Map<String, String> signed = UtilsMd5.createSign(one);
        assertEquals(UtilsMd5.md5("api_name=login&phone=13900000010"), signed.get("sign"));
        assertEquals(signed, UtilsMd5.createSign(two));
        assertEquals("13900000010", signed.get("phone"));
    }

    @Test
    public void theLoginGateOpensTheLoginScreenOnlyWithoutAToken() throws Exception {
        Activity home = home();
        assertFalse(UtilsIntent.isLoad(home));
        assertEquals(LoadActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Global.setToken("t");
        assertTrue(UtilsIntent.isLoad(home));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void codeLoginGoesThroughThePresenterToTheServer() throws Exception {
        home();
        // As the code-entry screen calls it: the code first, then the phone.
        List<Object> results = new ArrayList<>();
        LoadRegistePresenter presenter = new LoadRegistePresenter();
        presenter.attachMvpView(new IView<Object>() {
            public void requestLoading() {
            }

            public void resultSuccess(int type, Object o) {
                results.add(o);
            }

            public void resultFailure(String msg) {
                results.add("failed " + msg);
            }
        });
        presenter.verifyCodeRequest(0, "13900000011");
        phone.waitMs(500);
        String code = phone.sms("13900000011");

        results.clear();
        presenter.loadCodeRequest(1, "0000".equals(code) ? "1111" : "0000", "13900000011");
        phone.waitMs(500);
        assertNotEquals("002", ((LoadRequest) results.get(0)).getCode());

        presenter.loadCodeRequest(1, code, "13900000011");
        phone.waitMs(500);
        assertEquals("002", ((LoadRequest) results.get(1)).getCode());
        assertTrue(((LoadRequest) results.get(1)).getData().getToken().length() > 0);
    }
}
