/*
 * Checks the parameters that RequestModel signs. getPriParams gives the map that
 * ParamStringBuilder joins into a key-ordered "key=value&..." string, and encryptParam stores the
 * "sign" that the second test compares. Only the third test stores a user, so only its string has
 * uid and token.
 */
package com.belvoro.player.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ParamStringBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests are signed over their parameters in ascending key order, whatever order they were put
 * in, and carry the last login user's uid and token.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestModelSigningTest {

    @Before
    public void noStoredUser() {
        // A user left behind by another test would add uid and token to every expected string.
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    @Test
    public void theSignedStringListsTheParametersInAscendingKeyOrder() {
        RequestModel model = new RequestModel();
        model.put("zid", "9");
        model.put("mid", "42");
        model.put("channel", "website");
        // The model adds edition, port and version itself. The six keys come out sorted, so zid,
        // put first, ends the string.
        assertEquals("channel=website&edition=1&mid=42&port=10&version=1.2.3&zid=9",
                ParamStringBuilder.build(model.getPriParams()));
    }

    @Test
    public void theSignDependsOnTheValuesButNotOnThePutOrder() {
        RequestModel first = new RequestModel();
        first.put("zid", "9");
        first.put("mid", "42");
        first.encryptParam();

        RequestModel second = new RequestModel();
        second.put("mid", "42");
        second.put("zid", "9");
        second.encryptParam();

        RequestModel other = new RequestModel();
        other.put("mid", "43");
        other.put("zid", "9");
        other.encryptParam();

        assertNotNull(first.get("sign"));
        // first and second differ only in put order and share a sign. other differs only in mid,
        // 43 against 42, and gets a different sign.
        assertEquals(first.get("sign"), second.get("sign"));
        assertNotEquals(first.get("sign"), other.get("sign"));
    }

    @Test
    public void theLastLoginUsersUidAndTokenAreSignedInOrder() {
        UserEntity user = new UserEntity();
        user.setUid("u1");
        user.setToken("t1");
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);

        RequestModel model = new RequestModel();
        model.put("mid", "42");
        // token and uid sort between port and version.
        assertEquals("edition=1&mid=42&port=10&token=t1&uid=u1&version=1.2.3",
                ParamStringBuilder.build(model.getPriParams()));
    }
}
