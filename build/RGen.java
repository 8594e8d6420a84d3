import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes small R classes for library packages, AGP style: each AAR's own R.txt says which symbols its
 * package's R has; the values come from the one compiled table (aapt's R.txt). A package whose R.java is
 * committed under a source root is skipped. The app package gets the full R unless its R.java is committed.
 * Own packages named in FULL_PACKAGES (space-separated) get the full R too, as modules' R classes do.
 * Run: java build/RGen.java FULL_R_TXT OUT_DIR APP_PACKAGE SRC_ROOT(:SRC_ROOT...) FULL_PACKAGES AAR_DIR...
 */
public class RGen {
    static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] args) throws IOException {
        Map<String, String> full = new LinkedHashMap<>();   // "int anim x" -> value text
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) full.put(p[0] + " " + p[1] + " " + p[2], p[3]);
        }
        Path out = Path.of(args[1]);
        String appPkg = args[2];
        String[] srcRoots = args[3].split(":");
        Map<String, List<String>> wanted = new TreeMap<>(); // package -> symbol keys
        for (int i = 5; i < args.length; i++) {
            Path aar = Path.of(args[i]);
            Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            Matcher m = PKG.matcher(Files.readString(manifest));
            if (!m.find()) continue;
            List<String> keys = wanted.computeIfAbsent(m.group(1), k -> new ArrayList<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4 && !keys.contains(p[0] + " " + p[1] + " " + p[2])) keys.add(p[0] + " " + p[1] + " " + p[2]);
            }
        }
        wanted.put(appPkg, new ArrayList<>(full.keySet()));
        for (String pkg : args[4].trim().split("\\s+"))
            if (!pkg.isEmpty()) wanted.put(pkg, new ArrayList<>(full.keySet()));
        int written = 0, missing = 0, skipped = 0;
        for (Map.Entry<String, List<String>> e : wanted.entrySet()) {
            String rel = e.getKey().replace('.', '/') + "/R.java";
            boolean committed = false;
            for (String r : srcRoots) committed |= Files.exists(Path.of(r, rel));
            if (committed) { skipped++; continue; }
            if (e.getValue().isEmpty()) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] k = key.split(" ");
                String v = full.get(key);
                if (v == null) { missing++; v = k[0].equals("int[]") ? "{ }" : "0"; }
                byType.computeIfAbsent(k[1], t -> new StringBuilder())
                        .append("        public static final ").append(k[0]).append(' ').append(k[2])
                        .append(" = ").append(v).append(";\n");
            }
            StringBuilder src = new StringBuilder("/* Generated from the aapt resource table. Do not edit. */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
                src.append("    public static final class ").append(t.getKey()).append(" {\n        private ")
                        .append(t.getKey()).append("() {}\n").append(t.getValue()).append("    }\n");
            }
            src.append("}\n");
            Path f = out.resolve(rel);
            Files.createDirectories(f.getParent());
            Files.writeString(f, src);
            written++;
        }
        System.out.println("RGen: " + written + " R classes written, " + skipped + " committed ones kept, "
                + missing + " symbols missing from the table (set to 0)");
    }
}
