import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.jar.JarOutputStream;

import com.ibm.cics.bundle.Bundle;

/**
 * Builds a bundle archive from the files named on the command line:
 * OUT.jar NAME TYPE FILE [NAME TYPE FILE ...]
 */
public class MakeBundle {

    public static void main(String[] args) throws Exception {
        try (JarOutputStream jarOut = new JarOutputStream(new FileOutputStream(args[0]))) {
            Bundle bundle = new Bundle(jarOut);
            for (int i = 1; i + 2 < args.length; i += 3) {
                try (InputStream in = new FileInputStream(args[i + 2])) {
                    bundle.addDefine(args[i], args[i + 1], args[i + 2], in);
                }
            }
            bundle.writeArchive();
            bundle.writeManifest(System.out);
        }
        System.out.println();
    }
}
