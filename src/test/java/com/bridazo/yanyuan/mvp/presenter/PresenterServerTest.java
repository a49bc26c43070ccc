/*
 * Runs presenters against a running ApiServer and checks what reaches their views. Each view is a
 * dynamic proxy that records the name and first argument of every method the presenter calls into
 * a shared map. A helper clears the map, starts a presenter, then drains the main looper until the
 * expected method or showLoadFailMsg appears. Login results supply the user id and access code
 * that later requests need, and the server's userId and credit methods read or set state directly.
 * All tests share one server through ApiTestServer, so counts are compared with a value read
 * before the change rather than with fixed numbers.
 */
package com.bridazo.yanyuan.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UnreadInfoCountBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.view.GetLastestYandouView;
import com.bridazo.yanyuan.mvp.view.GetNewsFirstPageView;
import com.bridazo.yanyuan.mvp.view.GetSpecificPersonalInfoView;
import com.bridazo.yanyuan.mvp.view.SelectUnreadInfoCountView;
import com.bridazo.yanyuan.mvp.view.UpdateUnreadCountView;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;
import com.bridazo.yanyuan.server.ApiServer;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One presenter of each group (account, posts, people, wallet, messages) through its model,
 * HttpData, Retrofit and the API server stand-in back to its view on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterServerTest {

    /**
     * Both phone numbers are sample accounts that accept PASSWORD; PHONE_A acts as the viewer and
     * PHONE_B as the person visited.
     */
    private static final String PHONE_A = "13800000001", PHONE_B = "13800000002", PASSWORD = "123456";

    private ApiServer server;
    /** The view methods that the presenter called, with their argument. */
    private final Map<String, Object> calls = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        // get() starts the server on first use and sets yanyuan.api to its url; later calls return
        // the same instance, so state left by an earlier test stays.
        server = ApiTestServer.get();
    }

    /** A view of the given type that records each call of the presenter. */
    private <V> V view(Class<V> type) {
        // Every call records its method name with its first argument and returns null; a later
        // call of the same method overwrites the earlier entry.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // A null args array means a method without arguments, such as hideProgress; the empty
            // string is stored instead because ConcurrentHashMap rejects null values.
            calls.put(m.getName(), a == null ? "" : a[0]);
            return null;
        }));
    }

    /** The argument of the view method, after the answer (or the failure) has reached the view. */
    private Object answer(String method) throws InterruptedException {
        // The wait also ends on showLoadFailMsg, so a failed request stops polling at once instead
        // of running the full 10 seconds; the assertion then lists which view methods did arrive.
        ApiTestServer.awaitMain(() -> calls.containsKey(method) || calls.containsKey("showLoadFailMsg"));
        assertTrue("no " + method + " in " + calls.keySet(), calls.containsKey(method));
        return calls.get(method);
    }

    @SuppressWarnings("unchecked")
    private BaseBean<UserInfoResults> login(String phone, String password) throws InterruptedException {
        // Clearing first keeps entries from an earlier call, such as a previous login, from
        // satisfying answer().
        calls.clear();
        new UserLoginIfoPresenter(view(YwPortalUserLoginView.class)).getDataResults(phone, "device-1", password, "1", "");
        // The cast rests on the presenter passing the BaseBean it received to ywportalUserLogin as
        // its first argument.
        return (BaseBean<UserInfoResults>) answer("ywportalUserLogin");
    }

    @Test
    public void accountLoginWithRightAndWrongPassword() throws Exception {
        BaseBean<UserInfoResults> ok = login(PHONE_A, PASSWORD);
        assertEquals("1", ok.getSuccess());
        assertEquals(PHONE_A, ok.getResult().getUser_info().getPhonenumber());
        assertFalse(ok.getResult().getAccess_code().isEmpty());
        // hideProgress is recorded with an empty string, so its key alone shows the presenter
        // called it.
        assertTrue(calls.containsKey("hideProgress"));

        BaseBean<UserInfoResults> wrong = login(PHONE_A, PASSWORD + "0");
        assertNotEquals("1", wrong.getSuccess());
        assertFalse(wrong.getErrmsg().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void postsFirstPageListsTheServersPosts() throws Exception {
        UserInfoResults a = login(PHONE_A, PASSWORD).getResult();
        calls.clear();
        // The user id and access code from the login just made authorise the request.
        new GetNewsFirstPagePresenter(view(GetNewsFirstPageView.class))
                .getDataResults("0", a.getUser_info().getUserid(), a.getAccess_code());
        BaseBean<List<FirstPageResults>> page = (BaseBean<List<FirstPageResults>>) answer("getNewsFirstPage");
        assertEquals("1", page.getSuccess());
        assertFalse(page.getResult().isEmpty());
        assertFalse(page.getResult().get(0).getNewsid().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private PersonalInfoEntity visit(UserInfoResults viewer, String userId) throws InterruptedException {
        calls.clear();
        // Arguments go in the order access code, visited user id, then the viewer's own id; this
        // visit is also what raises the visited user's unread count in the messages tests.
        new GetSpecificPersonalInfoPresenter(view(GetSpecificPersonalInfoView.class))
                .getDataResults(viewer.getAccess_code(), userId, viewer.getUser_info().getUserid());
        BaseBean<PersonalInfoEntity> info = (BaseBean<PersonalInfoEntity>) answer("getSpecificPersonalInfo");
        assertEquals("1", info.getSuccess());
        return info.getResult();
    }

    @Test
    public void peopleSpecificPersonalInfoShowsThatPerson() throws Exception {
        // The id comes straight from the server's records rather than from a login, so only
        // PHONE_A needs to sign in.
        String b = server.userId(PHONE_B);
        assertEquals(b, visit(login(PHONE_A, PASSWORD).getResult(), b).getPerson().getUserid());
    }

    @SuppressWarnings("unchecked")
    private long yandou(UserInfoResults u) throws InterruptedException {
        calls.clear();
        new GetLastestYandouPresenter(view(GetLastestYandouView.class))
                .getDataResults(u.getUser_info().getUserid(), u.getAccess_code());
        BaseBean<LastestYandouBean> bean = (BaseBean<LastestYandouBean>) answer("getLastestYandou");
        assertEquals("1", bean.getSuccess());
        // The balance arrives as a string and is parsed so the credit can be checked
        // arithmetically.
        return Long.parseLong(bean.getResult().getYuandou());
    }

    @Test
    public void walletBalanceFollowsTheServersCredit() throws Exception {
        UserInfoResults a = login(PHONE_A, PASSWORD).getResult();
        long before = yandou(a);
        // Credit goes straight into the server's records by user id rather than through a
        // presenter, so the next request must report exactly 30 more; for example, 0 before gives
        // 30 after.
        server.credit(a.getUser_info().getUserid(), 30);
        assertEquals(before + 30, yandou(a));
    }

    @SuppressWarnings("unchecked")
    private int unreadNews(UserInfoResults u) throws InterruptedException {
        calls.clear();
        new SelectUnreadInfoCountPresenter(view(SelectUnreadInfoCountView.class))
                .getDataResults(u.getAccess_code(), u.getUser_info().getUserid());
        BaseBean<UnreadInfoCountBean> counts = (BaseBean<UnreadInfoCountBean>) answer("getUnreadNum");
        assertEquals("1", counts.getSuccess());
        // unreadnewsinfo is a numeric string; parsing it lets the messages tests compare counts
        // across calls.
        return Integer.parseInt(counts.getResult().getUnreadnewsinfo());
    }

    @Test
    public void messagesUnreadCountGrowsWithAVisit() throws Exception {
        UserInfoResults b = login(PHONE_B, PASSWORD).getResult();
        // Reading the count first keeps the check independent of visits left by earlier tests on
        // the shared server; for example, 2 before must become 3 after.
        int before = unreadNews(b);
        visit(login(PHONE_A, PASSWORD).getResult(), b.getUser_info().getUserid());
        assertEquals(before + 1, unreadNews(b));
    }

    @Test
    public void messagesUpdateUnreadCountAnswersTheViewAndHidesProgress() throws Exception {
        UserInfoResults b = login(PHONE_B, PASSWORD).getResult();
        // The visit guarantees at least one unread item, so clearing to zero is a real change.
        visit(login(PHONE_A, PASSWORD).getResult(), b.getUser_info().getUserid());
        calls.clear();
        new UpdateUnreadCountPresenter(view(UpdateUnreadCountView.class))
                .getDataResults(b.getAccess_code(), b.getUser_info().getUserid(), "2");
        assertEquals("1", ((BaseBean<?>) answer("showUpdateUnreadCount")).getSuccess());
        assertTrue(calls.containsKey("hideProgress"));
        assertEquals(0, unreadNews(b));
    }

    @Test
    public void serverDownShowsLoadFailMsg() throws Exception {
        // With the server stopped the login request cannot connect, and the presenter reports this
        // through showLoadFailMsg; the map holds an empty string for it.
        ApiTestServer.down();
        try {
            new UserLoginIfoPresenter(view(YwPortalUserLoginView.class)).getDataResults(PHONE_A, "device-1", PASSWORD, "1", "");
            assertEquals("", answer("showLoadFailMsg"));
            assertFalse(calls.containsKey("ywportalUserLogin"));
        } finally {
            // get() starts a new server on the same port, so later tests, which share HttpData's
            // fixed url, reach it again; finally runs this even when an assertion fails.
            ApiTestServer.get();
        }
    }
}
