/*
 * Checks every generated view binding class by reflection. It lists the compiled classes in the
 * binding package, calls each one's static inflate, then reads each public instance field and
 * asserts it holds a non-null view of the field's type.
 */
package ai.fenvavex.pureplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /** Every binding class inflates its layout and finds each view it binds, of its type. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Reads the build output folder, so the main classes must be compiled there first; if the
        // folder is missing, list gives null and the loop fails.
        String[] names = new File("target/classes/ai/fenvavex/pureplayer/databinding").list();
        int bindings = 0;
        for (String name : names) {
            // Names with a $ are nested classes, not bindings.
            if (name.contains("$")) continue;
            Class<?> type = Class.forName("ai.fenvavex.pureplayer.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getRoot());
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    // Passes when the view is of the field's type; otherwise the failure shows the
                    // view's actual class.
                    assertEquals(field.getType(), field.getType().isInstance(view) ? field.getType() : view.getClass());
                }
            }
            bindings++;
        }
        // Adding or removing a layout changes this count.
        assertEquals(51, bindings);
    }
}
