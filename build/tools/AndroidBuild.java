/*
 * Turns AAR dependencies and the app's resources into inputs an aapt 1 build can use, in two steps
 * run as separate commands. The bridge step unpacks every AAR and records a row per AAR in
 * aars.tsv; the res step reads those rows back to find each library's package, rewritten res
 * directory and R.txt. Both steps feed the static fractions set, which rewrite consults, so it
 * must be filled before any rewrite runs. Each step saves its stamp string only after all its work
 * has succeeded, so a failed run is redone in full next time.
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * JDK-only build steps for the Maven build (run with `java AndroidBuild.java ...` by exec-maven-plugin).
 *   bridge TARGET FRAMEWORK_APK
 *       reads TARGET/aars.txt (dependency:list output), unpacks each AAR's classes.jar and libs/*.jar into
 *       TARGET/classes, its res/ (rewritten for aapt 1) and R.txt into TARGET/aar/NNN-name/, its assets into
 *       TARGET/aar-assets, and writes TARGET/aars.tsv (name, package, res dir, R.txt).
 *   res ROOT BRIDGE_TARGET TARGET APP_PACKAGE FRAMEWORK_APK ANDROID_ALL_JAR
 *       runs aapt on the app manifest + res + every AAR's res, writes TARGET/res/{resources.ap_,R.txt,assets,
 *       AndroidManifest.xml}, then generates and compiles R classes into TARGET/classes: the full R of
 *       APP_PACKAGE, one R per library package (styleables rebuilt from its R.txt), and one R for each package
 *       that the sources in TARGET/compile-src read R from.
 * Both steps skip their work when their inputs did not change.
 */
public class AndroidBuild {
    /**
     * Part of both stamp strings, so raising it makes both steps redo their work even when their
     * inputs are unchanged.
     */
    static final String VERSION = "7";

    public static void main(String[] a) throws Exception {
        // a[0] picks the step; any value other than "bridge" runs res, which reads a[1] to a[6].
        if (a[0].equals("bridge")) bridge(Path.of(a[1]), a[2]);
        else res(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), a[4], a[5], a[6]);
    }

    // ---------------------------------------------------------------- bridge
    static void bridge(Path target, String fwApk) throws Exception {
        List<Path> aars = new ArrayList<>();
        // Collects each absolute path ending in .aar, in listing order; that order sets the NNN
        // prefix of each unpack directory and the row order of aars.tsv.
        Matcher m = Pattern.compile("(/\\S+?\\.aar)\\b").matcher(Files.readString(target.resolve("aars.txt")));
        while (m.find()) aars.add(Path.of(m.group(1)));
        // The stamp changes when AAR paths are added, removed or reordered.
        String stamp = VERSION + aars;
        Path stampFile = target.resolve("bridge.stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
        Path classes = target.resolve("classes"), aarDir = target.resolve("aar"), assets = target.resolve("aar-assets");
        // Old output is cleared first because later writes with overwrite false would otherwise
        // keep files from a previous run.
        for (Path p : List.of(classes, aarDir, assets)) delete(p);
        Files.createDirectories(classes);
        // Fetched once here and passed to every rewrite call.
        Set<String> fw = frameworkNames(fwApk);
        Map<String, String> macros = new HashMap<>();
        Pattern mp = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        // A first pass over every AAR gathers macros and percent dimens before any file is
        // rewritten, because a reference in one AAR may name a definition in another; for
        // duplicate macro names the first AAR in list order wins.
        for (Path aar : aars) try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries()))
                if (e.getName().matches("res/values[^/]*/.*\\.xml")) {
                    Matcher mm = mp.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    while (mm.find()) macros.putIfAbsent(mm.group(1), mm.group(2).trim());
                    // Macro blocks are cut out before the percent scan, so a percent dimen inside
                    // a macro body is not added to fractions.
                    mm = PCT.matcher(mm.reset().replaceAll(""));
                    while (mm.find()) fractions.add(mm.group(1));
                }
        }
        StringBuilder tsv = new StringBuilder();
        int i = 0;
        for (Path aar : aars) try (ZipFile z = new ZipFile(aar.toFile())) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // The third AAR, appcompat-1.6.1.aar, unpacks into aar/002-appcompat-1.6.1.
            Path dir = aarDir.resolve(String.format("%03d-%s", i++, name));
            // Stays empty when the AAR has no manifest or no package attribute; res then builds no
            // library R for it.
            String pkg = "";
            ZipEntry man = z.getEntry("AndroidManifest.xml");
            if (man != null) {
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(man).readAllBytes(), StandardCharsets.UTF_8));
                if (pm.find()) pkg = pm.group(1);
            }
            boolean hasRes = false, hasR = false;
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Every jar lands in the one shared classes directory; since unjar never
                // overwrites, the first AAR to supply a class path keeps it.
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) unjar(z.getInputStream(e), classes);
                else if (n.startsWith("res/navigation")) continue; // aapt 1 knows no navigation graphs (unused here)
                else if (n.startsWith("res/")) {
                    // Only .xml resources are rewritten; binary ones are copied byte for byte.
                    byte[] b = z.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) b = rewrite(n, new String(b, StandardCharsets.UTF_8), macros, fw).getBytes(StandardCharsets.UTF_8);
                    // Overwrite is allowed here because each AAR has its own directory.
                    write(dir.resolve(n), b, true);
                    hasRes = true;
                } else if (n.equals("R.txt")) { write(dir.resolve(n), z.getInputStream(e).readAllBytes(), true); hasR = true; }
                else if (n.startsWith("assets/")) write(assets.resolve(n.substring(7)), z.getInputStream(e).readAllBytes(), false);
            }
            // Columns are name, package, res dir, R.txt path; a missing part leaves an empty
            // column, which res keeps by splitting with limit -1.
            tsv.append(name).append('\t').append(pkg).append('\t').append(hasRes ? dir.resolve("res") : "")
               .append('\t').append(hasR ? dir.resolve("R.txt") : "").append('\n');
        }
        Files.writeString(target.resolve("aars.tsv"), tsv);
        // Written last, so any earlier exception leaves the old or no stamp and the next run
        // repeats the step.
        Files.writeString(stampFile, stamp);
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips entries that describe a jar rather than its classes: the manifest, signature
            // files, module descriptors and multi-release version trees.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            write(classes.resolve(n), zin.readAllBytes(), false);
        }
    }

    /** Names (type/name, e.g. "attr/lStar") the API 29 framework-res.apk defines. */
    static Set<String> frameworkNames(String apk) throws Exception {
        // stderr is merged into stdout so one read drains all output; a line with "
        // android:color/white:" yields "color/white".
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Set<String> s = new HashSet<>();
        Matcher m = Pattern.compile(" android:(\\w+/\\w+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) s.add(m.group(1));
        p.waitFor();
        // The exit code is not read; an empty set is treated as failure, because every rewrite
        // would then drop all framework references.
        if (s.isEmpty()) throw new IllegalStateException("aapt dump resources " + apk + " gave nothing");
        return s;
    }

    /**
     * Matches a dimen whose whole value is a number with % or %p, e.g. <dimen
     * name="x">50%p</dimen> captures x.
     */
    static final Pattern PCT = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*[-\\d.]+%p?\\s*</dimen>");
    /**
     * Shared between both steps and read by rewrite; each JVM run starts with it empty, so each
     * step refills it before rewriting.
     */
    static final Set<String> fractions = new HashSet<>();

    /** The rewrites that aapt 1 (API 29) needs on AAR resources. */
    static String rewrite(String path, String x, Map<String, String> macros, Set<String> fw) {
        boolean values = path.matches("res/values[^/]*/.*");
        // Up to five rounds, so a macro whose value names another macro is expanded too; an
        // unknown name is left as written.
        for (int k = 0; k < 5 && x.contains("@macro/"); k++)
            x = replace(x, "@macro/([\\w.]+)", mm -> macros.getOrDefault(mm.group(1), mm.group(0)));
        // Needed because the values rewrite below turns those dimens into fraction items, so
        // references must switch type to keep resolving.
        x = replace(x, "@dimen/([\\w.]+)", mm -> fractions.contains(mm.group(1)) ? "@fraction/" + mm.group(1) : mm.group(0));
        // Known framework colors and dimens stay; any other becomes the literal #ff808080 or 16dp,
        // so aapt finds no missing framework reference.
        x = replace(x, "@android:(color|dimen)/(\\w+)", mm -> fw.contains(mm.group(1) + "/" + mm.group(2)) ? mm.group(0)
            : mm.group(1).equals("color") ? "#ff808080" : "16dp");
        if (values) {
            // Macro definitions go after their uses were inlined above.
            x = x.replaceAll("(?s)<macro\\s[^>]*>.*?</macro>", "");
            // Both <id name="a"/> and <id name="a">x</id> become <item type="id" name="a"/>; any
            // body text is dropped.
            x = x.replaceAll("(?s)<id(\\s[^>]*?)\\s*/>", "<item type=\"id\"$1/>").replaceAll("(?s)<id(\\s[^>]*?)>[^<]*</id>", "<item type=\"id\"$1/>");
            // The percent form must run before the plain-number form, which would otherwise not
            // match it anyway but leaves no other dimen with a bare number.
            x = x.replaceAll("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>", "<item$1 type=\"fraction\">$2</item>");
            // A unitless dimen such as 0.5 becomes a float-format dimen item.
            x = x.replaceAll("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*([-\\d.]+)\\s*</dimen>", "<item$1 type=\"dimen\" format=\"float\">$2</item>");
            // framework attrs unknown to API 29, and format= on redefined android: attrs
            x = replace(x, "(?s)<attr\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)",
                mm -> !fw.contains("attr/" + mm.group(1)) ? "" : mm.group(0).replaceFirst("\\s+format=\"[^\"]*\"", ""));
            // Handles format written before name, which the previous pattern does not match, by
            // rebuilding the opening tag without format.
            x = replace(x, "(?s)<attr\\s+format=\"[^\"]*\"\\s+name=\"android:(\\w+)\"",
                mm -> "<attr name=\"android:" + mm.group(1) + "\"");
            // Style items that set a framework attribute unknown to the framework list are removed
            // whole.
            x = replace(x, "(?s)<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)",
                mm -> fw.contains("attr/" + mm.group(1)) ? mm.group(0) : "");
        } else {
            // In layouts, drawables and other non-values files, each android: attribute unknown to
            // the framework list is removed with its leading whitespace.
            x = replace(x, "\\s+android:(\\w+)=\"[^\"]*\"", mm -> fw.contains("attr/" + mm.group(1)) ? mm.group(0) : "");
            // Turns references into declarations so an id used before any definition is still
            // created; a preceding word character, + or colon blocks the match.
            x = x.replaceAll("(?<![\\w+:])@id/", "@+id/");
        }
        return x;
    }

    static String replace(String s, String re, java.util.function.Function<MatchResult, String> f) {
        // quoteReplacement keeps $ and \ in generated text literal instead of reading them as
        // group references.
        return Pattern.compile(re).matcher(s).replaceAll(mr -> Matcher.quoteReplacement(f.apply(mr)));
    }

    // ---------------------------------------------------------------- res
    static final Pattern R_TYPES = Pattern.compile("(anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml)\\b");

    /**
     * Sources under compile-src decide which packages need an R class; TARGET/classes also holds
     * the bridge's unpacked classes, since both share it.
     */
    static void res(Path root, Path bridge, Path target, String appPkg, String fwApk, String androidAll) throws Exception {
        Path src = target.resolve("compile-src"), manifest = root.resolve("src/main/AndroidManifest.xml");
        Path appRes = root.resolve("src/main/res"), appAssets = root.resolve("src/main/assets");
        // Part of the fingerprint, so a source that starts reading R from a new package reruns
        // this step.
        TreeSet<String> pkgs = rPackages(src);
        List<String[]> aars = Files.readAllLines(bridge.resolve("aars.tsv")).stream().map(l -> l.split("\t", -1)).collect(Collectors.toList());
        // The fingerprint covers aars.tsv, the R packages and every file's path, modification time
        // and size under the manifest, res and assets, walked in sorted order so it is stable.
        StringBuilder fp = new StringBuilder(VERSION).append(Files.readString(bridge.resolve("aars.tsv"))).append(pkgs);
        for (Path p : List.of(manifest, appRes, appAssets))
            if (Files.exists(p)) try (Stream<Path> w = Files.walk(p)) {
                for (Path f : (Iterable<Path>) w.sorted()::iterator) fp.append(f).append(Files.getLastModifiedTime(f)).append(Files.size(f));
            }
        Path out = target.resolve("res"), stamp = target.resolve("res.stamp");
        Path rclass = target.resolve("classes/" + appPkg.replace('.', '/') + "/R.class");
        // Also requires the app's R.class, so a cleaned classes directory forces a rerun even with
        // a matching stamp.
        if (Files.exists(stamp) && Files.exists(rclass) && Files.readString(stamp).equals(fp.toString())) return;
        delete(out);
        Files.createDirectories(out.resolve("gen"));
        Set<String> fw = frameworkNames(fwApk);
        List<Path> resDirs = new ArrayList<>();
        if (Files.exists(appRes)) resDirs.add(appRes);
        for (String[] t : aars) if (t.length > 2 && !t[2].isEmpty()) resDirs.add(Path.of(t[2]));
        // Rewritten AAR values already hold type="fraction" items, which this pattern finds; app
        // values still hold raw percent dimens, which PCT finds.
        Pattern fi = Pattern.compile("<item\\s+name=\"([^\"]+)\"\\s+type=\"fraction\"");
        for (Path d : resDirs) try (Stream<Path> w = Files.walk(d)) {
            for (Path f : (Iterable<Path>) w.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String s = Files.readString(f);
                // This scan must come before the app resources are copied below, because that copy
                // calls rewrite, which reads fractions.
                for (Matcher mm : List.of(PCT.matcher(s), fi.matcher(s))) while (mm.find()) fractions.add(mm.group(1));
            }
        }
        // -m with -J writes R.java into per-package folders under gen, --output-text-symbols
        // writes R.txt into out, and --auto-add-overlay lets each later -S directory add resources
        // absent from earlier ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", out.resolve("AndroidManifest.xml").toString(),
            "-I", fwApk, "-F", out.resolve("resources.ap_").toString(), "-m", "-J", out.resolve("gen").toString(),
            "--output-text-symbols", out.toString(), "-A", out.resolve("assets").toString()));
        Files.copy(manifest, out.resolve("AndroidManifest.xml"));
        if (Files.exists(appRes)) {
            copyTree(appRes, out.resolve("app-res"), (rel, b) -> rel.endsWith(".xml")
                ? rewrite("res/" + rel, new String(b, StandardCharsets.UTF_8), Map.of(), fw).getBytes(StandardCharsets.UTF_8) : b);
            cmd.addAll(List.of("-S", out.resolve("app-res").toString()));
        }
        // AAR res directories follow the app's, in aars.tsv order.
        for (String[] t : aars) if (!t[2].isEmpty()) cmd.addAll(List.of("-S", t[2]));
        Files.createDirectories(out.resolve("assets"));
        // The app's assets are copied before AAR assets and write never overwrites, so the app's
        // file wins on a clash.
        if (Files.exists(appAssets)) copyTree(appAssets, out.resolve("assets"), (rel, b) -> b);
        if (Files.exists(bridge.resolve("aar-assets"))) copyTree(bridge.resolve("aar-assets"), out.resolve("assets"), (rel, b) -> b);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        // The aapt log is printed only when aapt exits non-zero.
        if (p.waitFor() != 0) { System.err.println(log); throw new IllegalStateException("aapt failed"); }

        // ---- R classes
        RTxt base = RTxt.read(out.resolve("R.txt"));
        Map<String, Integer> android = androidAttrs(androidAll);
        Path gen = target.resolve("r-src");
        delete(gen);
        Map<String, String> files = new TreeMap<>();
        files.put(appPkg, base.fullClass(appPkg));
        Map<String, RTxt> libs = new TreeMap<>();
        for (String[] t : aars)
            if (!t[1].isEmpty() && !t[3].isEmpty() && !t[1].equals(appPkg)) libs.computeIfAbsent(t[1], k -> new RTxt()).add(RTxt.read(Path.of(t[3])));
        for (var e : libs.entrySet()) files.put(e.getKey(), e.getValue().libClass(e.getKey(), appPkg, base, android));
        // Packages the sources read R from get an alias R unless they already have one, are
        // android, or ship their own R.java or R.kt.
        for (String pkg : pkgs)
            if (!files.containsKey(pkg) && !pkg.equals("android") && !Files.exists(src.resolve(pkg.replace('.', '/') + "/R.java"))
                && !Files.exists(src.resolve(pkg.replace('.', '/') + "/R.kt")))
                files.put(pkg, base.aliasClass(pkg, appPkg));
        List<File> srcs = new ArrayList<>();
        for (var e : files.entrySet()) {
            Path f = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            write(f, e.getValue().getBytes(StandardCharsets.UTF_8), true);
            srcs.add(f.toFile());
        }
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(target.resolve("classes"));
            // All R sources compile in one batch so library and alias classes can resolve the app
            // R they extend; output goes into the shared classes directory.
            boolean ok = jc.getTask(null, fm, null, List.of("-d", target.resolve("classes").toString(), "-g:none", "-nowarn", "-proc:none", "--release", "17"),
                null, fm.getJavaFileObjectsFromFiles(srcs)).call();
            if (!ok) throw new IllegalStateException("R compile failed");
        }
        System.out.println("[AndroidBuild] R classes: " + files.size() + " packages (" + libs.size() + " libraries, app-side: "
            + files.keySet().stream().filter(k -> !libs.containsKey(k)).collect(Collectors.joining(" ")) + ")");
        // Saved only after compiling succeeded.
        Files.writeString(stamp, fp);
    }

    /** Packages the sources read R from: own package (unqualified R.x), import foo.R [as X], foo.R.x.y. */
    static TreeSet<String> rPackages(Path src) throws IOException {
        TreeSet<String> s = new TreeSet<>();
        // No source directory yields an empty set.
        if (!Files.exists(src)) return s;
        Pattern pkgP = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
        // Group 1 is the package before .R, from lines such as import com.x.R, import
        // com.x.R.string, import static com.x.R.*, or import com.x.R as XR (group 2).
        Pattern imp = Pattern.compile("^\\s*import\\s+(?:static\\s+)?([\\w.]+)\\.R(?:\\.[\\w.*]+)?\\s*(as\\s+\\w+)?\\s*;?\\s*$", Pattern.MULTILINE);
        // Matches R.string and similar only when R is not preceded by a word character, dot or $;
        // the \b in R_TYPES rejects R.attrs.
        Pattern unq = Pattern.compile("(?<![\\w.$])R\\." + R_TYPES.pattern());
        // com.x.R.string adds com.x; each segment must start with a lowercase letter or
        // underscore.
        Pattern fq = Pattern.compile("(?<![\\w.])([a-z_]\\w*(?:\\.[a-z_]\\w*)*)\\.R\\." + R_TYPES.pattern());
        List<Path> files;
        try (Stream<Path> w = Files.walk(src)) { files = w.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList()); }
        for (Path f : files) {
            String t = Files.readString(f);
            boolean importsR = false;
            Matcher m = imp.matcher(t);
            // A non-static import without alias marks the file, so its unqualified R.x is not
            // credited to its own package.
            while (m.find()) { s.add(m.group(1)); if (m.group(2) == null && !t.substring(m.start(), m.end()).contains("static")) importsR = true; }
            m = fq.matcher(t);
            while (m.find()) s.add(m.group(1));
            Matcher pm = pkgP.matcher(t);
            // The file's own package is added only when it uses R.x unqualified and has no such
            // import.
            if (!importsR && pm.find() && unq.matcher(t).find()) s.add(pm.group(1));
        }
        s.remove("android");
        return s;
    }

    static Map<String, Integer> androidAttrs(String jar) throws Exception {
        Map<String, Integer> m = new HashMap<>();
        // A null parent loads android.R$attr from this jar alone, and getInt(null) reads each
        // static field's value.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Path.of(jar).toUri().toURL()}, null)) {
            for (var f : cl.loadClass("android.R$attr").getFields()) m.put(f.getName(), f.getInt(null));
        }
        return m;
    }

    /** An R.txt: type -> name -> value ("0x7f..." or "{ 0x.., .. }"); styleable children keep their order. */
    static class RTxt {
        /**
         * TreeMap sorts types by name; the inner LinkedHashMap keeps file order, which the
         * styleable index lookups rely on.
         */
        final Map<String, LinkedHashMap<String, String>> t = new TreeMap<>();

        static RTxt read(Path p) throws IOException {
            RTxt r = new RTxt();
            for (String l : Files.readAllLines(p)) {
                // A line such as "int[] styleable Foo { 0x7f010001, 0x7f010002 }" splits into four
                // fields, the array kept whole; shorter lines are ignored and the first value per
                // name is kept.
                String[] f = l.trim().split("\\s+", 4);
                if (f.length == 4) r.t.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).putIfAbsent(f[2], f[3]);
            }
            return r;
        }

        /**
         * Merges o into this; names already present keep their value.
         */
        void add(RTxt o) { o.t.forEach((k, v) -> v.forEach((n, x) -> t.computeIfAbsent(k, kk -> new LinkedHashMap<>()).putIfAbsent(n, x))); }

        /**
         * "{ 0x7f010001, 0x7f010002 }" becomes a("0x7f010001,0x7f010002"), parsed at class load by
         * HELPER.
         */
        static String arr(String v) { return "a(\"" + v.replaceAll("[{}\\s]", "") + "\")"; }

        /** The app's R: every field, final; nested classes open so that the other R classes can extend them. */
        String fullClass(String pkg) {
            StringBuilder b = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            t.forEach((type, fields) -> {
                b.append("public static class ").append(type).append(" {\n");
                if (type.equals("styleable")) b.append(HELPER);
                // Values starting with "{" become int[] fields; all others become int fields with
                // the R.txt value as written.
                fields.forEach((n, v) -> b.append(v.startsWith("{") ? "public static final int[] " + n + "=" + arr(v) : "public static final int " + n + "=" + v).append(";\n"));
                b.append("}\n");
            });
            return b.append("}\n").toString();
        }

        /** An R that only re-exports the app's R (an app-side package). */
        String aliasClass(String pkg, String appPkg) {
            StringBuilder b = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // Each nested class extends the app's class of the same type and inherits all its
            // fields.
            for (String type : t.keySet()) b.append("public static final class ").append(type).append(" extends ").append(appPkg).append(".R.").append(type).append(" {}\n");
            return b.append("}\n").toString();
        }

        /** A library's R: the app's values; styleables rebuilt from the library's R.txt with final attr ids. */
        String libClass(String pkg, String appPkg, RTxt base, Map<String, Integer> android) {
            StringBuilder b = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // The app's final attr ids, used for the rebuilt styleable arrays.
            Map<String, String> attrs = base.t.getOrDefault("attr", new LinkedHashMap<>());
            t.forEach((type, fields) -> {
                Map<String, String> bt = base.t.get(type);
                // Extends the app's class when the app has this type, so every name the app
                // defines is inherited.
                b.append("public static final class ").append(type).append(bt != null ? " extends " + appPkg + ".R." + type : "").append(" {\n");
                if (type.equals("styleable")) {
                    // HELPER comes with the app's styleable class when extended, so it is written
                    // only otherwise.
                    if (bt == null) b.append(HELPER);
                    for (var e : fields.entrySet()) {
                        if (!e.getValue().startsWith("{")) continue;
                        String sn = e.getKey();
                        // For styleable Foo, picks entries Foo_x with a non-negative index value;
                        // Foo itself and other arrays are excluded.
                        List<String> kids = fields.keySet().stream().filter(k -> k.startsWith(sn + "_") && !fields.get(k).startsWith("{")
                            && fields.containsKey(k) && Integer.parseInt(fields.get(k)) >= 0).collect(Collectors.toList());
                        // children of a longer styleable name (X_Y_z) belong to X_Y, not X
                        kids.removeIf(k -> fields.keySet().stream().anyMatch(o -> !o.equals(sn) && o.startsWith(sn + "_") && fields.get(o).startsWith("{") && k.startsWith(o + "_")));
                        // Library R.txt index order, so i below is each child's original position.
                        kids.sort(Comparator.comparingInt(k -> Integer.parseInt(fields.get(k))));
                        List<long[]> ids = new ArrayList<>();
                        for (int i = 0; i < kids.size(); i++) {
                            String an = kids.get(i).substring(sn.length() + 1);
                            // android_text looks up the framework id of text; other names use the
                            // app's attr id; an unknown name gets 0.
                            long id = an.startsWith("android_") ? android.getOrDefault(an.substring(8), 0)
                                : Long.decode(attrs.getOrDefault(an, "0"));
                            // Masked to unsigned 32 bits so ordering stays numeric for any id.
                            ids.add(new long[]{id & 0xffffffffL, i});
                        }
                        // Sorts the ids ascending, and the index constants below follow the new
                        // positions.
                        ids.sort(Comparator.comparingLong(x -> x[0]));
                        b.append("public static final int[] ").append(sn).append("=a(\"");
                        for (int i = 0; i < ids.size(); i++) b.append(i > 0 ? "," : "").append(String.format("0x%08x", ids.get(i)[0]));
                        b.append("\");\n");
                        // If bar (0x7f010005) came before android_text (0x0101014f), sorting makes
                        // Foo_android_text=0 and Foo_bar=1.
                        for (int i = 0; i < ids.size(); i++) b.append("public static final int ").append(kids.get((int) ids.get(i)[1])).append("=").append(i).append(";\n");
                    }
                } else {
                    // Non-styleable names the app lacks get 0; names the app has are inherited,
                    // not redefined.
                    for (String n : fields.keySet()) if (bt == null || !bt.containsKey(n)) b.append("public static final int ").append(n).append("=0;\n");
                }
                b.append("}\n");
            });
            return b.append("}\n").toString();
        }

        /**
         * Parses the comma list with Integer.decode, so hex values work; an empty string gives an
         * empty array.
         */
        static final String HELPER = "protected static int[] a(String s){if(s.isEmpty())return new int[0];String[] p=s.split(\",\");int[] r=new int[p.length];"
            + "for(int i=0;i<p.length;i++)r[i]=Integer.decode(p[i]);return r;}\n";
    }

    // ---------------------------------------------------------------- files
    interface Xform { byte[] apply(String rel, byte[] b) throws IOException; }

    static void copyTree(Path from, Path to, Xform x) throws IOException {
        try (Stream<Path> w = Files.walk(from)) {
            for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
                // Relative path, reused as the destination under to and passed to the transform.
                String rel = from.relativize(f).toString();
                // Never overwrites, so whichever copy reaches a path first keeps it.
                write(to.resolve(rel), x.apply(rel, Files.readAllBytes(f)), false);
            }
        }
    }

    static void write(Path p, byte[] b, boolean overwrite) throws IOException {
        // When overwrite is false an existing file wins; directories are created as needed.
        if (!overwrite && Files.exists(p)) return;
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order visits children before their parent, so each directory is empty when
        // deleted.
        try (Stream<Path> w = Files.walk(p)) { for (Path f : (Iterable<Path>) w.sorted(Comparator.reverseOrder())::iterator) Files.delete(f); }
    }
}
