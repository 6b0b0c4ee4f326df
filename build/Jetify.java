// java -cp <jetifier-processor and its dependencies> build/Jetify.java AAR...
// Jetifies each AAR in place (classes.jar, layouts, manifest: android.support.* -> androidx.*) with the
// Jetifier's default config and the Android build's default options; an AAR without support-library
// references (e.g. one already jetified) is left as it is.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String arg : args) {
            File aar = new File(arg);
            File out = new File(aar.getPath() + ".jetified");
            Files.deleteIfExists(out.toPath());
            processor.transform2(Set.of(new FileMapping(aar, out)), false, false);
            if (out.isFile()) {
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + aar);
            }
        }
    }
}
