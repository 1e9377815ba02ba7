/*
 * Checks the helper classes directly. Age tests build birth dates from the current calendar date,
 * so expected ages follow the run date. The process-name test feeds a made-up process list through
 * Robolectric's ActivityManager shadow.
 */
package com.torvaren.apiadapter.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.torvaren.entity.GameRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** The helper classes, called as any caller calls them. */
@RunWith(RobolectricTestRunner.class)
public class VivoHelpersTest {

    @Test
    public void signatureFollowsVivosRule() {
        // Only a and b count: c is empty, d is null, and signature and signMethod are always left
        // out. The signed string is therefore a=1&b=2& followed by the MD5 hex of the key k.
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", "");
        params.put("d", null);
        params.put("signature", "old");
        params.put("signMethod", "MD5");
        // printf 'a=1&b=2&%s' "$(printf k | md5sum | cut -d' ' -f1)" | md5sum
        assertEquals("b78fd3acead1737015dc5df9236fe3ad", VivoSignUtils.getVivoSign(params, "k"));
    }

    /**
     * Formats the date yearsBack years before day as year, month and day with the separator
     * between them. Calendar.MONTH counts from 0, hence the +1; a negative yearsBack gives a
     * future year.
     */
    private static String date(Calendar day, int yearsBack, String separator) {
        return String.format("%04d%s%02d%s%02d", day.get(Calendar.YEAR) - yearsBack, separator,
                day.get(Calendar.MONTH) + 1, separator, day.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void ageCountsFullYears() {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        // Born 20 years ago today gives 20. Born 20 years before tomorrow gives 19, as that
        // birthday has not come yet. Born today, or a year ahead, gives 0 rather than a negative
        // age.
        assertEquals(20, AgeUtils.getAgeFromBirthTimeWithSplit(date(today, 20, "-")));
        assertEquals(19, AgeUtils.getAgeFromBirthTimeWithSplit(date(tomorrow, 20, "-")));
        assertEquals(0, AgeUtils.getAgeFromBirthTimeWithSplit(date(today, 0, "-")));
        assertEquals(0, AgeUtils.getAgeFromBirthTimeWithSplit(date(today, -1, "-")));
    }

    @Test
    public void ageFromSecondsAndFromCompactDates() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -20);
        // The long overload takes Unix seconds, hence the millisecond time divided by 1000.
        assertEquals(20, AgeUtils.getAgeFromBirthTime(birth.getTimeInMillis() / 1000));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The String overload reads an unseparated date such as 20040615; a four-character string
        // is too short and throws StringIndexOutOfBoundsException.
        assertEquals(19, AgeUtils.getAgeFromBirthTime(date(tomorrow, 20, "")));
        assertThrows(StringIndexOutOfBoundsException.class, () -> AgeUtils.getAgeFromBirthTime("2010"));
    }

    @Test
    public void processNameIsThatOfTheProcessWithThisPid() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        // Another pid is listed first, so the name must be chosen by pid, not by position; when no
        // entry matches this pid the result is the empty string.
        other.pid = Process.myPid() + 1;
        other.processName = "other";
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo();
        own.pid = Process.myPid();
        own.processName = "own";
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

        shadowOf(manager).setProcesses(Arrays.asList(other, own));
        assertEquals("own", AppUtil.getCurrentProcessName(app));

        shadowOf(manager).setProcesses(Arrays.asList(other));
        assertEquals("", AppUtil.getCurrentProcessName(app));
    }

    @Test
    public void roleInfoFallsBackToDefaultsForNullOrEmptyValues() {
        // Empty strings and unset nulls fall back alike: balance, ids and levels to "0", and the
        // role, party and server names to "".
        GameRoleInfo empty = new GameRoleInfo();
        empty.setGameBalance("");
        empty.setGameRoleName("");
        empty.setServerID("");
        CheckedGameRoleInfo checked = new CheckedGameRoleInfo(empty);
        assertEquals("0", checked.getGameBalance());
        assertEquals("0", checked.getGameRoleID());
        assertEquals("0", checked.getGameRoleLevel());
        assertEquals("", checked.getGameRoleName());
        assertEquals("", checked.getPartyName());
        assertEquals("0", checked.getServerID());
        assertEquals("", checked.getServerName());
        assertEquals("0", checked.getVipLevel());

        // Values that are set pass through unchanged.
        GameRoleInfo filled = new GameRoleInfo();
        filled.setGameRoleID("r9");
        filled.setServerName("east");
        checked = new CheckedGameRoleInfo(filled);
        assertEquals("r9", checked.getGameRoleID());
        assertEquals("east", checked.getServerName());
    }
}
