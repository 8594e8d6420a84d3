// Stand-in for ARouter's dex scan under Robolectric: there is no dex, so the route classes of a package are listed from the class path.
package standin.arouter;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // A set, so a class found under more than one class-path root is listed once.
        Set<String> names = new HashSet<>();
        // Example: "com.a.routes" becomes the resource path "com/a/routes".
        String dir = packageName.replace('.', '/');
        // One URL for each class-path root that holds this directory, whether it is a jar or a
        // folder.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Only direct children are kept: for dir "a/b", "a/b/X.class" passes but
                    // "a/b/c/Y.class" fails because another '/' follows the package prefix.
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        // Drops the six characters of ".class" and turns the slashes back into
                        // dots, so "a/b/X.class" becomes "a.b.X".
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // listFiles returns null when the root is not a readable directory, in which case
                // nothing is added; subfolders are not descended into.
                File[] files = new File(root.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
