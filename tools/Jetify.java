// Build tool: rewrites support-library AARs (android.support.*) to AndroidX names with the jetifier processor.
// Run by the pom (exec-maven-plugin) as: java -cp <jetifier class path> tools/Jetify.java <in-dir> <out-dir>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]), out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        File[] aars = in.listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) return;
        for (File aar : aars) {
            File to = new File(out, aar.getName().replace(".aar", "-jetified.aar"));
            if (!to.exists() || to.lastModified() < aar.lastModified()) files.add(new FileMapping(aar, to));
        }
        if (files.isEmpty()) return;
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(files, true, false);
    }
}
