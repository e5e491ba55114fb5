/*
 * Robolectric tests that check every generated resource id maps back to its own type and entry
 * name, and that raw files open. They also pin the app name and the dev server host and port.
 * Finally they check that the launcher activity is declared with the splash theme but runs under
 * AppTheme.
 */
package net.rensavio.kripto;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KriptoTest {
  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so no instance is passed.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // R field names turn dots into underscores, so Theme.App.SplashScreen matches
        // Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        if (type == R.raw.class) {
          // Opening then closing the stream proves the raw file is packaged.
          res.openRawResource(id).close();
        }
      }
    }
    assertEquals("Kripto", res.getString(R.string.app_name));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void launcherStartsUnderSplashThemeAndSwitchesToAppTheme() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    PackageManager pm = activity.getPackageManager();
    assertEquals("Kripto", activity.getTitle());
    assertEquals(activity.getComponentName(), pm.getLaunchIntentForPackage(activity.getPackageName()).getComponent());
    // Reads the theme declared in the manifest, not the runtime one.
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(activity.getComponentName(), 0).theme);
    TypedValue value = new TypedValue();
    // Resolves through the live theme, which onCreate set to AppTheme.
    activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, true);
    assertEquals(R.drawable.rn_edit_text_material, value.resourceId);
  }
}
