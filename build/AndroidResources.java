/*
 * Turns the AAR dependencies into plain class folders, linked resources and R sources. Each
 * runtime AAR's classes go to target/classes and its res is copied, with rewrites, to a numbered
 * folder under target/aar-res. One aapt run then links the app's res, those folders, the framework
 * apk and a small extra framework apk. That run writes the app's R.java and a final R.txt, whose
 * ids fill an R.java per library package. The stamp check at the start lets a run with unchanged
 * inputs stop before any of this.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling: unpacks the AARs' classes onto the class path, links the
 * app's and the libraries' resources with Debian's aapt into target/resources.ap_ and writes the R
 * classes (the app's from aapt, each library's from its R.txt with the final ids).
 * Arguments: runtime AAR list, test AAR list (as Maven's build-classpath writes them), target dir.
 */
public class AndroidResources {
    /**
     * Only the main link includes it with -I, so app and library resources can refer to android:
     * resources.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches one macro definition plus trailing whitespace and captures the name and the text up
     * to the next '<'; a macro whose value contains markup does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    public static void main(String[] args) throws Exception {
        List<String> runtime = aars(Paths.get(args[0]));
        List<String> test = aars(Paths.get(args[1]));
        Path target = Paths.get(args[2]);
        Path res = Paths.get("src/main/res"), manifest = Paths.get("src/main/AndroidManifest.xml");

        // The fingerprint holds both AAR lists as paths only, plus the path, modification time and
        // size of each file in the app's res tree, the manifest and this script.
        StringBuilder inputs = new StringBuilder(String.join(":", runtime) + "|" + String.join(":", test));
        for (Path p : Arrays.asList(res, manifest, Paths.get("build/AndroidResources.java"))) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> files = Files.walk(p)) {
                // Sorted so the string, and with it the hash, does not depend on the order in
                // which the walk returns files.
                for (Path f : files.sorted().collect(Collectors.toList())) {
                    inputs.append('|').append(f).append(Files.getLastModifiedTime(f)).append(Files.size(f));
                }
            }
        }
        Path stamp = target.resolve("android-resources.stamp");
        String hash = Integer.toHexString(inputs.toString().hashCode());
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash)) {
            System.out.println("Android resources are up to date");
            return;
        }

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path libRes = target.resolve("aar-res"), gen = target.resolve("generated-sources/r");
        // Both trees are rebuilt from scratch, so res folders and R sources of AARs no longer
        // listed do not linger; target/classes is not cleared.
        deleteTree(libRes);
        deleteTree(gen);
        // The app's own res is the first -S; each library's res folder is added after it in
        // runtime-list order.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--max-res-version", "29", "-M", manifest.toString(), "-S", res.toString()));
        Map<String, String> libraryRTxt = new LinkedHashMap<>();
        int n = 0;
        for (String aar : runtime) {
            try (ZipFile zip = new ZipFile(aar)) {
                unpackClasses(zip, classes);
                ZipEntry rTxt = zip.getEntry("R.txt");
                String pkg = packageOf(zip);
                if (rTxt != null && pkg != null) {
                    // Two AARs declaring the same package get their R.txt texts concatenated, and
                    // writeR then writes one R with the symbols of both.
                    libraryRTxt.merge(pkg, new String(zip.getInputStream(rTxt).readAllBytes(), StandardCharsets.UTF_8), String::concat);
                }
                // n counts every runtime AAR, including those without res, so folder k belongs to
                // the AAR at index k of the list.
                Path dir = libRes.resolve(String.valueOf(n++));
                // An AAR without res entries adds no -S, since copyRes creates nothing for it.
                if (copyRes(zip, dir)) {
                    command.add("-S");
                    command.add(dir.resolve("res").toString());
                }
            }
        }
        for (String aar : test) {
            // An AAR on both lists already went into target/classes; only test-only AARs go into
            // test-classes, and their resources are never linked.
            if (!runtime.contains(aar)) {
                try (ZipFile zip = new ZipFile(aar)) {
                    unpackClasses(zip, testClasses);
                }
            }
        }

        // Built before the main link because the -I below needs the apk file to exist.
        Path extra = frameworkExtra(target);
        Path rTxtDir = target.resolve("r-txt");
        Files.createDirectories(rTxtDir);
        Files.createDirectories(gen);
        command.addAll(Arrays.asList("-I", FRAMEWORK, "-I", extra.toString(), "-J", gen.toString(),
                "--output-text-symbols", rTxtDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        // A nonzero aapt exit throws here, so the stamp at the end is not written.
        run(command);

        Map<String, String> ids = new LinkedHashMap<>();
        // Each line reads "javaType type name value"; splitting into at most four parts keeps a
        // styleable array's "{ ... }" whole as the value. For example "int string app_name
        // 0x7f0b0001" maps the key "string app_name" to "0x7f0b0001".
        for (String line : Files.readAllLines(rTxtDir.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], p[3]);
        }
        for (Map.Entry<String, String> lib : libraryRTxt.entrySet()) {
            // aapt's -J output already holds the R for com.om.fullmovie; writing it again from
            // library symbols would overwrite that file.
            if (!lib.getKey().equals("com.om.fullmovie")) {
                writeR(gen, lib.getKey(), lib.getValue(), ids);
            }
        }
        // Written last, so a run that throws never records the hash, and the next build repeats
        // the work.
        Files.writeString(stamp, hash);
    }

    static List<String> aars(Path list) throws IOException {
        // A missing or blank list file gives an empty list, which the caller can still modify.
        String text = Files.exists(list) ? Files.readString(list).trim() : "";
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(java.io.File.pathSeparator)));
    }

    /** classes.jar and libs/*.jar of an AAR, unzipped into dir. */
    static void unpackClasses(ZipFile aar, Path dir) throws IOException {
        for (Enumeration<? extends ZipEntry> e = aar.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = e.nextElement();
            String name = entry.getName();
            // Only classes.jar and jars under libs/ are opened; everything else in the AAR is
            // skipped here.
            if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(entry))) {
                    // Only .class entries are copied, each to its own path under dir;
                    // REPLACE_EXISTING lets a later AAR or a later run overwrite a class with the
                    // same name.
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                        Path out = dir.resolve(c.getName());
                        Files.createDirectories(out.getParent());
                        // Files.copy reads the ZipInputStream only to the end of the current
                        // entry, so the loop goes on with the next one.
                        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static String packageOf(ZipFile aar) throws IOException {
        ZipEntry manifest = aar.getEntry("AndroidManifest.xml");
        if (manifest == null) return null;
        // Takes the first package attribute anywhere in the manifest text. A null result, from no
        // manifest or no match, means the AAR's R.txt is not used.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(aar, manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Copies an AAR's res/ with the same-meaning rewrites that aapt 10 needs; false if it has none.
     */
    static boolean copyRes(ZipFile aar, Path dir) throws IOException {
        // A first pass gathers the macros of every res/values* file, so a file that uses a macro
        // may come before its definition in zip order. A later definition with the same name
        // replaces an earlier one.
        Map<String, String> macros = new LinkedHashMap<>();
        List<ZipEntry> entries = new ArrayList<>();
        for (Enumeration<? extends ZipEntry> e = aar.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = e.nextElement();
            if (!entry.isDirectory() && entry.getName().startsWith("res/")) {
                entries.add(entry);
                if (entry.getName().startsWith("res/values")) {
                    Matcher m = MACRO.matcher(read(aar, entry));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (ZipEntry entry : entries) {
            Path out = dir.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            if (!entry.getName().endsWith(".xml")) {
                try (InputStream in = aar.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
                continue;
            }
            // Macro definitions are removed, then references are replaced both as an attribute
            // value ending at a quote and as text between tags. With <macro
            // name="m">@string/a</macro>, android:text="@macro/m" becomes
            // android:text="@string/a", while "@macro/mx" is left alone because no quote follows
            // m.
            String xml = MACRO.matcher(read(aar, entry)).replaceAll("");
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                xml = xml.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"")
                        .replace(">@macro/" + macro.getKey() + "<", ">" + macro.getValue() + "<");
            }
            // In values files, <id name=.../> becomes an id item and a dimen whose text ends in %
            // becomes a dimen item. format is dropped from declarations of android: attributes,
            // whether it comes before or after name.
            if (entry.getName().startsWith("res/values")) {
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else {
                // Outside values, each "@id/x reference becomes "@+id/x, so it declares the id
                // even if no values file does.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(out, xml);
        }
        // Returns false when the AAR has no res files; dir is then never created.
        return !entries.isEmpty();
    }

    /** A tiny framework apk that adds android:lStar (API 31), which androidx.core's res uses. */
    static Path frameworkExtra(Path target) throws Exception {
        // Regenerated on each run that is not skipped. The manifest package is android, so the
        // attribute declared below is android:lStar.
        Path dir = target.resolve("framework-extra");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n  <attr name=\"lStar\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Path apk = dir.resolve("framework-extra.apk");
        run(Arrays.asList("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** A library's R with the symbols of its own R.txt and the ids of the final table (0 if absent). */
    static void writeR(Path gen, String pkg, String rTxt, Map<String, String> ids) throws IOException {
        Map<String, Set<String>> types = new LinkedHashMap<>();
        for (String line : rTxt.split("\n")) {
            // Lines are trimmed and split like the final R.txt; blank or short lines are skipped.
            String[] p = line.trim().split(" ", 4);
            if (p.length < 3) continue;
            // Symbols are grouped by resource type in first-seen order; the set drops exact
            // repeats, such as those from two R.txt texts merged for one package.
            types.computeIfAbsent(p[1], t -> new LinkedHashSet<>()).add(p[0] + " " + p[2]);
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Set<String>> type : types.entrySet()) {
            java.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String symbol : type.getValue()) {
                String[] s = symbol.split(" ");
                // Only the name comes from the library's R.txt; the value is always looked up in
                // the final table by type and name.
                String value = ids.get(type.getKey() + " " + s[1]);
                boolean array = s[0].equals("int[]");
                // A symbol missing from the final table gets 0, or an empty array for int[].
                if (value == null) value = array ? "{ }" : "0";
                java.append("    public static final ").append(s[0]).append(' ').append(s[1]).append(" = ")
                        .append(array ? "new int[] " : "").append(value).append(";\n");
            }
            java.append("  }\n");
        }
        // The file goes under gen at the package path; package a.b gives a/b/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.append("}\n"));
    }

    static String read(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void run(List<String> command) throws Exception {
        // inheritIO sends aapt's output straight to the build's console; waitFor blocks until aapt
        // exits.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // In reverse order each path comes after its descendants, because a child's path sorts
            // after its parent's, so every directory is already empty when it is deleted.
            for (Path f : files.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
