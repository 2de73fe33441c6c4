/*
 * Turns Android library archives and an app's resource tree into inputs a plain Java build can
 * compile and test against: classes unpacked into class directories, resource directories
 * rewritten so the older aapt packager accepts them, a packaged resource file, generated R classes
 * and a Robolectric config. main parses --key=value options, optionally copies the source tree
 * first, then run drives the steps in a fixed order: classes, framework names and macros, library
 * extraction, app copy, manifest merge, aapt package, then R table patching and writing. The
 * framework name set, macro map, navigation name set and warnings list are instance state filled
 * by earlier steps and read by later ones, so the steps cannot be reordered freely.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android resource step for a plain Maven build (run as: java build/AndroidRes.java --key=value ...).
 *  1. AAR classes.jar + libs/*.jar -> unpacked into the class output dirs (main or test).
 *  2. AAR res/ -> filtered copies that Debian's aapt v1 (API-29 framework) accepts.
 *  3. app res/ -> copied; data-binding <layout> files are stripped like the data-binding compiler does.
 *  4. aapt package -> resources.ap_ + R.txt; R.java for the app package and every library package.
 *  5. com/android/tools/test_config.properties for Robolectric (binary resources).
 *  6. the sources to compile: every file under --sources dirs but those named in --leftOut -> --srcOut.
 */
public class AndroidRes {
  static final String NS_ANDROID = "http://schemas.android.com/apk/res/android";
  static final String NS_AAPT = "http://schemas.android.com/aapt";
  /**
   * Namespace URI the DOM gives xmlns declarations; the filters use it to tell namespace
   * declarations apart from ordinary attributes.
   */
  static final String NS_XMLNS = "http://www.w3.org/2000/xmlns/";
  /**
   * Matches an API-level qualifier such as -v31 only when another qualifier or the end follows, so
   * values-v31 and drawable-v24-night match but -v21x does not.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern FW_REF = Pattern.compile("[@?]android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");
  /**
   * The whole value must be one expression, one-way @{...} or two-way @={...}, with optional
   * surrounding whitespace; DOTALL lets it span lines.
   */
  static final Pattern EXPR = Pattern.compile("^\\s*@=?\\{.*\\}\\s*$", Pattern.DOTALL);

  /**
   * Option key without the leading dashes mapped to its value, in command-line order.
   */
  final Map<String, String> opt;
  final Path work;
  /**
   * Highest API level kept: resource directories qualified -vN with N above it are skipped.
   * Defaults to 29.
   */
  final int maxApi;
  final Set<String> framework = new HashSet<>(); // "type/name" of public framework resources
  /**
   * Macro name mapped to its trimmed body, gathered from every AAR before any filtering so
   * references in one library can use another's macros.
   */
  final Map<String, String> macros = new HashMap<>();
  /**
   * Base names of navigation graphs moved to xml/, used after aapt runs to add R.navigation
   * aliases; sorted so the output is stable.
   */
  final Set<String> navigation = new TreeSet<>();
  final List<String> warnings = new ArrayList<>();
  final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
  final Transformer transformer;

  /**
   * Each argument must look like --key=value; only the first '=' splits, so a value may contain
   * '=', and a repeated key keeps its last value. Example: --maxApi=29 stores maxApi -> "29".
   */
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (!a.startsWith("--") || i < 0) throw new IllegalArgumentException("bad arg " + a);
      o.put(a.substring(2, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    if (o.containsKey("srcOut")) selectSources(o);
    new AndroidRes(o).run();
    System.out.println("[AndroidRes] done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  AndroidRes(Map<String, String> o) throws Exception {
    opt = o;
    work = Paths.get(req("work"));
    maxApi = Integer.parseInt(o.getOrDefault("maxApi", "29"));
    // Must be on: every filter reads attributes by namespace URI and local name, and without
    // namespace awareness the parser leaves those null.
    dbf.setNamespaceAware(true);
    transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
  }

  String req(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }

  /**
   * One AAR's data: name is the file name without .aar, pkg the manifest package (null without a
   * manifest or package attribute), rtxt the R.txt text (empty when absent), manifest the raw
   * manifest text.
   */
  static class Lib {
    String name, pkg, rtxt, manifest;
    Path res; // filtered res dir or null
  }

  void run() throws Exception {
    Files.createDirectories(work);
    List<Path> mainAars = listAars(Paths.get(req("aarMain")));
    Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    // Test AARs whose file name matches a main AAR are dropped, so each library is unpacked,
    // filtered and given to aapt once, and the main class directory holds the shared ones.
    List<Path> testAars = listAars(Paths.get(req("aarTest"))).stream()
        .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

    // 1. classes
    unpackClasses(mainAars, Paths.get(req("classes")));
    unpackClasses(testAars, Paths.get(req("testClasses")));

    // 2. library resources
    loadFramework();
    List<Path> all = new ArrayList<>(mainAars);
    all.addAll(testAars);
    collectMacros(all);
    Path resRoot = work.resolve("res");
    // The resource and asset outputs are rebuilt from nothing each run, so files from a removed
    // library cannot linger; class directories instead rely on stamps.
    deleteTree(resRoot);
    Path assetsDir = work.resolve("assets");
    deleteTree(assetsDir);
    List<Lib> libs = new ArrayList<>();
    // libs holds the main AARs first in sorted order, then the test ones; the manifest merge
    // relies on the first mainAars.size() entries being the main libraries.
    for (Path aar : all) libs.add(extractLib(aar, resRoot));

    // 3. app resources
    Path appRes = resRoot.resolve("_app");
    Path srcRes = Paths.get(req("res"));
    if (Files.isDirectory(srcRes)) copyAppRes(srcRes, appRes);
    // Created even when --res is missing so aapt always gets a first -S directory that exists.
    Files.createDirectories(appRes);

    // 4. aapt
    Path manifest = work.resolve("AndroidManifest.xml");
    // This package names the app's R class, fills ${applicationId} in the merged manifest and
    // becomes Robolectric's custom package.
    String appPkg = manifestPackage(Files.readString(Paths.get(req("manifest"))));
    mergeManifests(Paths.get(req("manifest")), libs.subList(0, mainAars.size()), appPkg, manifest);
    Path apk = work.resolve("resources.ap_");
    // --auto-add-overlay lets later -S directories add resources and not only override them; the
    // R.txt aapt writes into the work directory through --output-text-symbols is what step 5
    // parses.
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
        "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(),
        "-I", req("framework"), "-F", apk.toString(), "-J", work.resolve("aapt-gen").toString(),
        "--output-text-symbols", work.toString()));
    Files.createDirectories(work.resolve("aapt-gen"));
    cmd.add("-S"); cmd.add(appRes.toString());
    // first -S wins; libraries in the order Maven listed them (dependents usually before dependencies)
    for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
    // the libraries' assets (e.g. threetenabp's time-zone rules) and the app's, in one directory
    String assets = opt.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) copyTree(Paths.get(assets), assetsDir);
    // Library assets were already written into this directory during extraction; the app's are
    // copied over them, replacing same-named files, and -A is passed only if either step produced
    // the directory.
    if (Files.isDirectory(assetsDir)) { cmd.add("-A"); cmd.add(assetsDir.toString()); }
    exec(cmd);

    // 5. R classes
    RTable app = RTable.parse(Files.readString(work.resolve("R.txt")));
    int placeholders = 0;
    // The app table accumulates entries, so a symbol patched for one library is already present
    // when the next library is patched and is counted once.
    for (Lib l : libs) placeholders += app.patchFrom(RTable.parse(l.rtxt), l.name, warnings);
    // Graphs live under xml/ for aapt; each id is copied into a navigation type so code that uses
    // R.navigation.name compiles, both names sharing one id.
    for (String nav : navigation) {
      Integer id = app.ints.getOrDefault("xml", Map.of()).get(nav);
      if (id != null) app.ints.computeIfAbsent("navigation", k -> new TreeMap<>()).put(nav, id);
    }
    Path gen = Paths.get(req("gen"));
    // A null filter writes every symbol of the merged table into the app package's R class.
    writeR(gen, appPkg, app, null);
    Map<String, Set<String>> byPkg = new TreeMap<>();
    for (Lib l : libs) {
      if (l.pkg == null || l.pkg.equals(appPkg)) continue;
      // Libraries sharing a package merge their symbol sets; libraries with no package or with the
      // app's get no separate class. Each library R class uses the app table's ids, limited to the
      // names its own R.txt declared.
      byPkg.computeIfAbsent(l.pkg, k -> new HashSet<>()).addAll(RTable.parse(l.rtxt).symbolKeys());
    }
    for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) writeR(gen, e.getKey(), app, e.getValue());

    // 6. Robolectric config
    Path cfg = Paths.get(req("testConfig"));
    Files.createDirectories(cfg.getParent());
    // Absolute paths so the config works whatever directory the tests run from.
    Files.writeString(cfg, "# generated by AndroidRes\n"
        + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n");
    // Rewritten on every run, so it only describes this run's drops and placeholders.
    Files.write(work.resolve("warnings.txt"), warnings);
    System.out.println("[AndroidRes] " + libs.size() + " AARs, " + byPkg.size() + " library R classes, "
        + placeholders + " placeholder ids for symbols that only libraries' R.txt name (see " + work.resolve("warnings.txt") + ")");
  }

  // ---------------------------------------------------------------- sources
  /** Copies each source root (--sources=a,b) to --srcOut, leaving out the paths (relative to a root) listed in --leftOut. */
  static void selectSources(Map<String, String> o) throws IOException {
    // --leftOut names a markdown file whose list of relative paths, each first word on a line, is
    // consumed as matching files are found.
    Set<String> leftOut = new HashSet<>();
    boolean in = false; // the list stands in README.md, between the <!-- left-out --> marks
    for (String line : Files.readAllLines(Paths.get(o.get("leftOut")))) {
      // Any line starting with the marker toggles the list: a marker containing "end" closes it,
      // any other opens it. Marker lines and code fences are never entries.
      if (line.startsWith("<!-- left-out")) in = !line.contains("end");
      if (!in || line.startsWith("<!--") || line.startsWith("```")) continue;
      // Example: "app/Foo.java  # reason" becomes "app/Foo.java".
      line = line.replaceAll("#.*", "").trim();
      if (!line.isEmpty()) leftOut.add(line.split("\\s+")[0]);
    }
    Path out = Paths.get(o.get("srcOut"));
    Set<Path> keep = new HashSet<>();
    for (String root : o.get("sources").split(",")) {
      Path r = Paths.get(root);
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String rel = r.relativize(p).toString().replace(File.separatorChar, '/');
          // remove, not contains: a listed path is consumed on its first match, so whatever
          // remains afterwards names no file, and a path present under two roots is left out only
          // from the first root walked.
          if (leftOut.remove(rel)) continue;
          Path t = out.resolve(rel);
          keep.add(t);
          byte[] b = Files.readAllBytes(p);
          if (Files.exists(t) && Arrays.equals(b, Files.readAllBytes(t))) continue; // unchanged: keeps incremental builds
          Files.createDirectories(t.getParent());
          Files.write(t, b);
        }
      }
    }
    // Checked only after all roots were walked, so a misspelt entry fails the build instead of
    // letting the file compile.
    if (!leftOut.isEmpty()) throw new IllegalStateException("left-out list names missing files: " + leftOut);
    // Files in the output that this run did not produce are deleted, so a source removed or newly
    // left out leaves the compile set; empty directories remain.
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(p)) Files.delete(p);
      }
    }
    System.out.println("[AndroidRes] " + keep.size() + " source files to compile");
  }

  // ---------------------------------------------------------------- manifest merge (the parts Robolectric reads)
  static final String NS_TOOLS = "http://schemas.android.com/tools";

  /** app manifest + the <application> components, permissions and meta-data of the main AARs. */
  void mergeManifests(Path appManifest, List<Lib> libs, String appPkg, Path out) throws Exception {
    // The app manifest DOM is modified in place; an <application> element is added when the app
    // has none so library components have a parent.
    Document app = parse(Files.readAllBytes(appManifest));
    Element root = app.getDocumentElement();
    Element application = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst()
        .orElseGet(() -> (Element) root.appendChild(app.createElement("application")));
    for (Lib lib : libs) {
      if (lib.manifest == null) continue;
      Element libRoot = parse(lib.manifest.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
      for (Element e : children(libRoot)) {
        if (e.getTagName().equals("application")) {
          for (Element c : children(e)) mergeInto(application, c, lib.pkg, app);
        } else if (e.getTagName().startsWith("uses-permission") || e.getTagName().equals("permission")) {
          mergeInto(root, e, lib.pkg, app);
        }
      }
    }
    // Cleaning runs after merging so tools: attributes and ${applicationId} inside copied library
    // elements are handled too.
    cleanManifest(root, appPkg);
    write(app, out);
  }

  /**
   * Elements match by tag and by android:name resolved against the library package, e.g. ".Foo" in
   * a.b becomes a.b.Foo. A match merges the children recursively instead of adding a duplicate;
   * elements without android:name resolve to "" and match any same-tag sibling that also lacks
   * one.
   */
  void mergeInto(Element parent, Element libElement, String libPkg, Document app) {
    // tools:node="remove" on a library element drops it and its whole subtree.
    if ("remove".equals(libElement.getAttributeNS(NS_TOOLS, "node"))) return;
    String name = className(libElement.getAttributeNS(NS_ANDROID, "name"), libPkg);
    for (Element existing : children(parent)) {
      if (existing.getTagName().equals(libElement.getTagName())
          && className(existing.getAttributeNS(NS_ANDROID, "name"), libPkg).equals(name)) {
        for (Element c : children(libElement)) mergeInto(existing, c, libPkg, app); // e.g. androidx.startup meta-data
        return;
      }
    }
    Element copy = (Element) app.importNode(libElement, true);
    // Only component names are rewritten to full class names; meta-data and permission names are
    // not class names and stay as written.
    if (copy.hasAttributeNS(NS_ANDROID, "name") && !copy.getTagName().equals("meta-data")
        && !copy.getTagName().contains("permission"))
      copy.setAttributeNS(NS_ANDROID, "android:name", name);
    parent.appendChild(copy);
  }

  static String className(String n, String pkg) {
    return n.startsWith(".") ? pkg + n : n;
  }

  void cleanManifest(Element e, String appPkg) {
    NamedNodeMap at = e.getAttributes();
    // Walks backwards because removing an attribute shifts the later indexes of the live attribute
    // map.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) at.item(i);
      if (NS_TOOLS.equals(a.getNamespaceURI())) e.removeAttributeNode(a);
      else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
    }
    // children returns a snapshot, so removing a child here does not disturb the loop.
    for (Element c : children(e)) {
      if ("remove".equals(c.getAttributeNS(NS_TOOLS, "node"))) e.removeChild(c);
      else cleanManifest(c, appPkg);
    }
  }

  // ---------------------------------------------------------------- classes
  void unpackClasses(List<Path> aars, Path out) throws IOException {
    Path stamps = work.resolve("stamps");
    Files.createDirectories(stamps);
    Files.createDirectories(out);
    for (Path aar : aars) {
      // One stamp per AAR and target directory, e.g. foo.aar.classes; an AAR no newer than its
      // stamp is skipped, so unchanged libraries are not rewritten each build.
      Path stamp = stamps.resolve(aar.getFileName() + "." + out.getFileName());
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0)
        continue;
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            // The nested jar is buffered and read as its own zip stream; a later jar's entry
            // overwrites a same-named file from an earlier one.
            unzipJar(new ZipInputStream(new ByteArrayInputStream(zin.readAllBytes())), out);
          }
        }
      }
      Files.writeString(stamp, "");
    }
  }

  static void unzipJar(ZipInputStream jar, Path out) throws IOException {
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      // Parents are created per file, so directory entries are not needed; jar manifests and
      // module descriptors are not copied.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
      Path p = out.resolve(n).normalize();
      // An entry whose normalized path leaves the output directory, e.g. ../x, is ignored.
      if (!p.startsWith(out)) continue;
      Files.createDirectories(p.getParent());
      Files.write(p, jar.readAllBytes());
    }
  }

  // ---------------------------------------------------------------- framework names
  void loadFramework() throws Exception {
    // Reads aapt's dump of the framework and keeps each "type/name" from a spec line, e.g. "spec
    // resource 0x... android:attr/textColor: flags=0x...", only when its flags have bit 0x40000000
    // set.
    Process p = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", req("framework"))
        .redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/([^:]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) framework.add(m.group(1) + "/" + m.group(2));
      }
    }
    // An empty set is fatal too, since every filter would then drop every android: reference.
    if (p.waitFor() != 0 || framework.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
  }

  boolean knownFw(String type, String name) {
    return framework.contains(type + "/" + name);
  }

  /** true if every @android:/?android: reference in s exists in the framework. */
  boolean fwRefsOk(String s) {
    Matcher m = FW_REF.matcher(s);
    while (m.find()) {
      String type = m.group(1);
      // Example: "?android:textColorPrimary" is checked as attr/textColorPrimary,
      // "@android:color/white" as color/white, and "@android:foo" is not checked.
      if (s.charAt(m.start()) == '?' && type == null) type = "attr";
      if (type == null) continue;
      if (!knownFw(type, m.group(2))) return false;
    }
    return true;
  }

  // ---------------------------------------------------------------- macros (aapt2-only <macro>)
  void collectMacros(List<Path> aars) throws Exception {
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          // Only top-level values XML is scanned, and only files whose text contains "<macro" are
          // parsed; a later definition of a name overwrites an earlier one.
          if (!e.getName().matches("res/values[^/]*/[^/]+\\.xml")) continue;
          byte[] b = z.getInputStream(e).readAllBytes();
          if (!new String(b, StandardCharsets.UTF_8).contains("<macro")) continue;
          Document d = parse(b);
          for (Element m : children(d.getDocumentElement()))
            if (m.getTagName().equals("macro")) macros.put(m.getAttribute("name"), m.getTextContent().trim());
        }
      }
    }
  }

  String expandMacros(String s) {
    // Repeats so a macro whose body names another macro resolves, e.g. @macro/a -> @macro/b ->
    // @string/x in two passes; after 10 passes any remaining @macro/ text is returned as is. An
    // unknown name is fatal.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        // quoteReplacement keeps $ and backslashes in a body literal instead of treating them as
        // group references.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  // ---------------------------------------------------------------- libraries
  Lib extractLib(Path aar, Path resRoot) throws Exception {
    Lib lib = new Lib();
    lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    // Empty rather than null so RTable.parse yields an empty table for an AAR without R.txt.
    lib.rtxt = "";
    Path dir = resRoot.resolve(lib.name);
    boolean any = false;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (n.equals("AndroidManifest.xml")) {
          lib.manifest = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          lib.pkg = manifestPackage(lib.manifest);
        }
        else if (n.equals("R.txt")) lib.rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
        else if (n.startsWith("assets/") && !e.isDirectory()) {
          // Written straight into the shared assets directory; a later AAR overwrites the same
          // path from an earlier one.
          Path out = work.resolve("assets").resolve(n.substring("assets/".length()));
          Files.createDirectories(out.getParent());
          Files.write(out, z.getInputStream(e).readAllBytes());
        }
        else if (n.startsWith("res/") && !e.isDirectory() && n.split("/").length == 3) {
          String[] parts = n.split("/");
          // A renamed directory means a navigation graph: res/navigation/main_graph.xml records
          // main_graph and is stored as xml/main_graph.xml. The name is recorded even if keepDir
          // then skips the directory.
          if (!parts[1].equals(resDirName(parts[1]))) navigation.add(parts[2].replaceAll("\\.[^.]+$", ""));
          parts[1] = resDirName(parts[1]);
          if (!keepDir(parts[1])) continue;
          Path out = dir.resolve(parts[1]).resolve(parts[2]);
          Files.createDirectories(out.getParent());
          byte[] b = z.getInputStream(e).readAllBytes();
          // XML outside raw/ is filtered; raw files and binaries such as PNGs are copied
          // unchanged.
          if (parts[2].endsWith(".xml") && !parts[1].startsWith("raw")) filterFile(b, out, parts[1]);
          else Files.write(out, b);
          any = true;
        }
      }
    }
    // Left null when nothing was kept, so aapt gets no -S for this library.
    if (any) lib.res = dir;
    return lib;
  }

  boolean keepDir(String dirName) {
    Matcher m = VERSION_QUALIFIER.matcher(dirName);
    // Example with maxApi 29: values-v31 is skipped, values-v21 and values are kept.
    return !(m.find() && Integer.parseInt(m.group(1)) > maxApi);
  }

  void filterFile(byte[] bytes, Path out, String dirName) throws Exception {
    Document d = parse(bytes);
    boolean changed = dirName.startsWith("values") ? filterValues(d, out) : filterXml(d, out, dirName);
    // Writes the re-serialised DOM only when something changed, so untouched files keep their
    // exact bytes.
    if (changed) write(d, out);
    else Files.write(out, bytes);
  }

  boolean filterValues(Document d, Path where) {
    boolean changed = false;
    Element root = d.getDocumentElement();
    // Iterates a snapshot, so removing entries inside the loop is fine.
    for (Element c : children(root)) {
      String tag = c.getTagName();
      switch (tag) {
        case "macro":
        case "overlayable":
        case "staging-public-group":
        case "staging-public-group-final":
          root.removeChild(c);
          changed = true;
          // continue skips the style and reference checks below for an element already removed.
          continue;
        case "id": // aapt2 short form
          // <id name="x"/> becomes <item type="id" name="x"/>, the form aapt v1 reads.
          d.renameNode(c, null, "item");
          c.setAttribute("type", "id");
          changed = true;
          break;
        case "dimen": // aapt2 accepts fractions in <dimen>; aapt v1 wants an explicit format
          // Example: <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
          // name="w">50%</item>.
          if (c.getTextContent().trim().endsWith("%")) {
            d.renameNode(c, null, "item");
            c.setAttribute("type", "dimen");
            c.setAttribute("format", "fraction");
            changed = true;
          }
          break;
        case "declare-styleable":
          for (Element a : children(c)) {
            String n = a.getAttribute("name");
            if (!n.startsWith("android:")) continue;
            // An <attr name="android:foo"/> whose foo is not a public framework attr is dropped
            // from the styleable.
            if (!knownFw("attr", n.substring(8))) {
              c.removeChild(a); // R.styleable index is restored from the library's R.txt later
              changed = true;
            } else if (a.hasAttribute("format") || a.hasChildNodes()) {
              a.removeAttribute("format"); // aapt v1: "Attribute android:x has already been defined"
              while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
              changed = true;
            }
          }
          break;
        default:
          break;
      }
      // style items / values pointing at framework attrs or resources that API 29 lacks
      for (Element it : tag.equals("style") ? children(c) : List.<Element>of()) {
        String n = it.getAttribute("name");
        if ((n.startsWith("android:") && !knownFw("attr", n.substring(8))) || !fwRefsOk(expandMacros(it.getTextContent()))) {
          c.removeChild(it);
          changed = true;
        }
      }
      // Other entries are dropped whole when their text names a framework resource the framework
      // lacks, and each drop is reported in warnings.txt.
      if (!tag.equals("style") && !tag.equals("declare-styleable") && c.getParentNode() != null
          && !fwRefsOk(expandMacros(c.getTextContent()))) {
        warnings.add("dropped " + tag + " " + c.getAttribute("name") + " in " + where + ": " + c.getTextContent().trim());
        root.removeChild(c);
        changed = true;
      }
    }
    // Runs after the drops so macro expansion and @navigation/ rewriting only touch entries that
    // survive.
    changed |= replaceMacrosDeep(root);
    return changed;
  }

  String rewriteRefs(String v) {
    // @navigation/x becomes @xml/x, matching where the graphs were moved.
    return expandMacros(v).replace("@navigation/", "@xml/");
  }

  /**
   * Visits text, CDATA and every attribute of the whole subtree, and reports whether any value
   * changed so callers know to re-serialise.
   */
  boolean replaceMacrosDeep(Node n) {
    boolean changed = false;
    if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
      String v = n.getNodeValue();
      if (!rewriteRefs(v).equals(v)) { n.setNodeValue(rewriteRefs(v)); changed = true; }
    }
    if (n instanceof Element) {
      NamedNodeMap at = ((Element) n).getAttributes();
      for (int i = 0; i < at.getLength(); i++) {
        Attr a = (Attr) at.item(i);
        if (!rewriteRefs(a.getValue()).equals(a.getValue())) { a.setValue(rewriteRefs(a.getValue())); changed = true; }
      }
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) changed |= replaceMacrosDeep(c);
    return changed;
  }

  /** layouts, drawables, colors, animators, menus, xml: drop unknown android: attributes, extract aapt:attr. */
  boolean filterXml(Document d, Path out, String dirName) throws Exception {
    // Rewriting comes first so fwRefsOk in filterElement sees expanded values. The counter is
    // shared by the whole document, giving extracted files unique names.
    boolean changed = replaceMacrosDeep(d.getDocumentElement());
    int[] counter = {0};
    changed |= filterElement(d.getDocumentElement(), d, out, dirName, counter);
    return changed;
  }

  boolean filterElement(Element e, Document d, Path out, String dirName, int[] counter) throws Exception {
    boolean changed = false;
    NamedNodeMap at = e.getAttributes();
    // Backwards because removing an attribute shifts the later indexes of the live map.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) at.item(i);
      boolean unknownAttr = NS_ANDROID.equals(a.getNamespaceURI()) && !knownFw("attr", a.getLocalName());
      // Drops android: attributes that are not public framework attrs, and any attribute other
      // than a namespace declaration whose value names a framework resource the framework lacks.
      if (unknownAttr || !NS_XMLNS.equals(a.getNamespaceURI()) && !fwRefsOk(a.getValue())) {
        e.removeAttributeNode(a);
        changed = true;
      } else if (a.getValue().startsWith("@id/")) {
        a.setValue("@+id/" + a.getValue().substring(4)); // aapt v1 wants ids declared before use
        changed = true;
      }
    }
    for (Element c : children(e)) {
      if (NS_AAPT.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
        // inline resource (aapt2 only): move it to its own file of the same type and reference it
        Element inner = children(c).get(0);
        // Example: in drawable-v21/avd.xml the first <aapt:attr name="android:drawable"> becomes
        // drawable-v21/avd__0.xml and the parent gets android:drawable="@drawable/avd__0". A
        // nested extraction uses its own counter, giving avd__0__0.
        String base = out.getFileName().toString().replaceAll("\\.xml$", "") + "__" + counter[0]++;
        Document nd = dbf.newDocumentBuilder().newDocument();
        Element copy = (Element) nd.importNode(inner, true);
        nd.appendChild(copy);
        // Namespace declarations come from the outer root so prefixes inside the moved subtree
        // still resolve in the new file.
        copyNamespaces(d.getDocumentElement(), copy);
        Path target = out.resolveSibling(base + ".xml");
        filterXml(nd, target, dirName);
        write(nd, target);
        String attrName = c.getAttribute("name");
        String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
        String ns = prefix == null ? null : e.lookupNamespaceURI(prefix);
        // An unprefixed name is set with no namespace; dirName's part before the first '-' is the
        // resource type of the reference.
        e.setAttributeNS(ns, attrName, "@" + dirName.split("-")[0] + "/" + base);
        e.removeChild(c);
        changed = true;
      } else {
        changed |= filterElement(c, d, out, dirName, counter);
      }
    }
    return changed;
  }

  static void copyNamespaces(Element from, Element to) {
    NamedNodeMap at = from.getAttributes();
    for (int i = 0; i < at.getLength(); i++) {
      Attr a = (Attr) at.item(i);
      // Copies only declarations the target lacks, so an inner redefinition of a prefix wins.
      if (NS_XMLNS.equals(a.getNamespaceURI()) && !to.hasAttributeNS(NS_XMLNS, a.getLocalName()))
        to.setAttributeNS(NS_XMLNS, a.getName(), a.getValue());
    }
  }

  // ---------------------------------------------------------------- app resources + data binding strip
  void copyAppRes(Path src, Path dst) throws Exception {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // The parent directory's name is taken as the resource directory, so files are expected as
        // res/type/file.
        String dir = resDirName(p.getParent().getFileName().toString());
        if (!keepDir(dir)) continue;
        // Unlike library extraction, skipped directories record no navigation names because
        // keepDir runs first.
        if (!dir.equals(p.getParent().getFileName().toString())) navigation.add(p.getFileName().toString().replaceAll("\\.[^.]+$", ""));
        Path out = dst.resolve(dir).resolve(p.getFileName().toString());
        Files.createDirectories(out.getParent());
        byte[] b = Files.readAllBytes(p);
        if (p.toString().endsWith(".xml") && !dir.startsWith("raw")) {
          Document d = parse(b);
          boolean changed = dir.startsWith("layout")
              && stripDataBinding(d, dir + "/" + p.getFileName().toString().replaceAll("\\.xml$", ""));
          changed |= dir.startsWith("values") ? filterValues(d, out) : filterXml(d, out, dir);
          if (changed) { write(d, out); continue; }
        }
        // Non-XML files, raw files and XML that needed no change are copied byte for byte.
        Files.write(out, b);
      }
    }
  }

  /** aapt v1 has no "navigation" resource type: graphs go to xml/ (R.navigation.* is added back as an alias). */
  String resDirName(String dir) {
    if (dir.equals("navigation") || dir.startsWith("navigation-")) {
      // Keeps the qualifiers: navigation-land becomes xml-land.
      return "xml" + dir.substring("navigation".length());
    }
    return dir;
  }

  /**
   * What the data-binding layout processor does before aapt sees a layout:
   * drop <layout> and <data>, move the xmlns declarations onto the view root, tag the root
   * "layout/NAME_0" (a <merge> root: each direct child "layout/NAME_i") and, in document order,
   * every other element that has a @{..}/@={..} attribute or an <include> child "binding_i"
   * (<include> elements consume no index), remove every expression attribute (an expression with
   * "default=x" keeps the attribute with value x) and any static android:tag on tagged elements.
   */
  boolean stripDataBinding(Document d, String layoutTag) {
    Element layout = d.getDocumentElement();
    // Layouts without a <layout> root are left unchanged and reported as such.
    if (!"layout".equals(layout.getTagName())) return false;
    Element root = null;
    for (Element c : children(layout)) {
      if (c.getTagName().equals("data")) continue;
      if (root != null) throw new IllegalStateException(layoutTag + ": <layout> must have one view child");
      root = c;
    }
    layout.removeChild(root);
    copyNamespaces(layout, root);
    // The view root replaces <layout> as the document element, dropping <data> with it.
    d.replaceChild(root, layout);
    // The index starts at 0, so a non-merge root gets NAME_0.
    tagElements(root, layoutTag, new int[] {0});
    return true;
  }

  /**
   * Example: layout/main with a LinearLayout root holding a TextView with
   * android:text="@{vm.name}" and an <include>: the root gets "layout/main_0", the TextView
   * "binding_1", and the include no tag, though its expression attributes are still removed.
   */
  void tagElements(Element e, String newTag, int[] index) {
    boolean merge = e.getTagName().equals("merge");
    boolean hasExpr = false, includeChild = false;
    for (Element c : children(e)) includeChild |= c.getTagName().equals("include");
    NamedNodeMap at = e.getAttributes();
    for (int i = 0; i < at.getLength(); i++) hasExpr |= EXPR.matcher(((Attr) at.item(i)).getValue()).matches();
    if (!merge && (hasExpr || newTag != null || includeChild)) {
      String tag = null;
      if (newTag != null) tag = newTag + "_" + index[0]++;
      else if (!e.getTagName().equals("include")) tag = "binding_" + index[0]++;
      for (int i = at.getLength() - 1; i >= 0; i--) {
        Attr a = (Attr) at.item(i);
        boolean isTag = NS_ANDROID.equals(a.getNamespaceURI()) && "tag".equals(a.getLocalName());
        // A static android:tag is removed only when a generated tag replaces it; an expression tag
        // is removed or defaulted like any expression.
        if (EXPR.matcher(a.getValue()).matches()) {
          String def = defaultValue(a.getValue());
          if (def != null) a.setValue(def);
          else e.removeAttributeNode(a);
        } else if (isTag && tag != null) {
          e.removeAttributeNode(a);
        }
      }
      if (tag != null) e.setAttributeNS(NS_ANDROID, "android:tag", tag);
    }
    // Computed once, so every direct child of a <merge> root gets NAME_i as index advances; other
    // elements pass null, so their children can only get binding_i tags.
    String childTag = merge && index[0] == 0 ? newTag : null;
    for (Element c : children(e)) tagElements(c, childTag, index);
  }

  static String defaultValue(String expr) {
    // Example: "@{user.name, default=`Guest`}" gives Guest and "@{w, default=12dp}" gives 12dp; no
    // default gives null. Quotes are stripped only when they match at both ends.
    Matcher m = Pattern.compile(",\\s*default\\s*=\\s*(.*?)\\s*\\}\\s*$", Pattern.DOTALL).matcher(expr);
    if (!m.find()) return null;
    String v = m.group(1);
    if (v.length() >= 2 && (v.startsWith("'") && v.endsWith("'") || v.startsWith("\"") && v.endsWith("\"") || v.startsWith("`") && v.endsWith("`")))
      v = v.substring(1, v.length() - 1);
    return v;
  }

  // ---------------------------------------------------------------- R.txt and R.java
  static class RTable {
    /**
     * Sorted by type, then name, so generated R files have a stable order.
     */
    final Map<String, Map<String, Integer>> ints = new TreeMap<>();          // type -> name -> id
    /**
     * Child attr ids in the order R.txt indexes them; writeR re-sorts them by id.
     */
    final Map<String, LinkedHashMap<String, Integer>> styleables = new TreeMap<>(); // styleable -> child -> attr id

    /**
     * Reads R.txt lines such as "int attr foo 0x7f010001", "int[] styleable Foo { 0x7f010001,
     * 0x0101... }" and "int styleable Foo_bar 0". Ids go through Long.decode and are cast to int,
     * so values with the top bit set still parse.
     */
    static RTable parse(String txt) {
      RTable t = new RTable();
      Map<String, int[]> arrays = new HashMap<>();
      List<String[]> idx = new ArrayList<>();
      for (String line : txt.split("\n")) {
        line = line.trim();
        if (line.isEmpty()) continue;
        if (line.startsWith("int[] styleable ")) {
          String rest = line.substring(16);
          String name = rest.substring(0, rest.indexOf(' ')).trim();
          String body = rest.substring(rest.indexOf('{') + 1, rest.lastIndexOf('}')).trim();
          int[] v = body.isEmpty() ? new int[0]
              : Arrays.stream(body.split(",")).mapToInt(s -> (int) Long.decode(s.trim()).longValue()).toArray();
          arrays.put(name, v);
          t.styleables.put(name, new LinkedHashMap<>());
        } else if (line.startsWith("int styleable ")) {
          String[] p = line.split("\\s+");
          idx.add(new String[] {p[2], p[3]});
        } else if (line.startsWith("int ")) {
          String[] p = line.split("\\s+");
          t.ints.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], (int) Long.decode(p[3]).longValue());
        }
      }
      // Example: with styleables Foo and Foo_Bar, field Foo_Bar_baz belongs to Foo_Bar as child
      // baz; its index is replaced by the attr id at that array position.
      for (String[] p : idx) { // longest styleable name that prefixes the field
        String field = p[0], best = null;
        for (String s : arrays.keySet())
          if (field.startsWith(s + "_") && (best == null || s.length() > best.length())) best = s;
        // A field that no parsed array prefixes is dropped.
        if (best == null) continue;
        int i = Integer.parseInt(p[1]);
        if (i >= arrays.get(best).length) continue; // a stale R.txt (ACRA 5.1's) indexes past its array
        t.styleables.get(best).put(field.substring(best.length() + 1), arrays.get(best)[i]);
      }
      return t;
    }

    /**
     * Builds "type/name" keys plus "styleable/Array" and "styleable/Array_child", the forms writeR
     * checks its filter against.
     */
    Set<String> symbolKeys() {
      Set<String> s = new HashSet<>();
      ints.forEach((type, m) -> m.keySet().forEach(n -> s.add(type + "/" + n)));
      styleables.forEach((n, ch) -> { s.add("styleable/" + n); ch.keySet().forEach(c -> s.add("styleable/" + n + "_" + c)); });
      return s;
    }

    /**
     * Counts up from this start within one table; only the app table is patched, so placeholders
     * are unique within a run.
     */
    int nextPlaceholder = 0x7fff0000;

    /** add what a library's R.txt names but the app table lacks (filtered-out resources). */
    int patchFrom(RTable lib, String libName, List<String> warnings) {
      int placeholders = 0;
      for (Map.Entry<String, Map<String, Integer>> e : lib.ints.entrySet())
        for (String n : e.getValue().keySet()) {
          Map<String, Integer> m = ints.computeIfAbsent(e.getKey(), k -> new TreeMap<>());
          // Names aapt already assigned keep their ids; only missing ones take a placeholder and a
          // warning.
          if (!m.containsKey(n)) {
            m.put(n, nextPlaceholder++);
            placeholders++;
            warnings.add("placeholder id for " + e.getKey() + "/" + n + " (" + libName + ")");
          }
        }
      for (Map.Entry<String, LinkedHashMap<String, Integer>> e : lib.styleables.entrySet()) {
        LinkedHashMap<String, Integer> mine = styleables.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>());
        for (Map.Entry<String, Integer> c : e.getValue().entrySet()) {
          if (mine.containsKey(c.getKey())) continue;
          Integer id;
          // Children named android_x keep the library's recorded framework id; others take the
          // app's attr id by name, or a placeholder when absent or 0.
          if (c.getKey().startsWith("android_")) id = c.getValue(); // framework attr id, as the library saw it
          else id = ints.getOrDefault("attr", Map.of()).get(c.getKey());
          if (id == null || id == 0) { id = nextPlaceholder++; placeholders++; }
          mine.put(c.getKey(), id);
        }
      }
      return placeholders;
    }
  }

  /**
   * With only set, a symbol is written only if its "type/name" key is listed, and type classes
   * left empty are omitted; styleable arrays are filtered by array name only.
   */
  void writeR(Path gen, String pkg, RTable t, Set<String> only) throws IOException {
    StringBuilder sb = new StringBuilder(1 << 20);
    sb.append("/* generated by AndroidRes */\npackage ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    Set<String> types = new TreeSet<>(t.ints.keySet());
    if (!t.styleables.isEmpty()) types.add("styleable");
    for (String type : types) {
      StringBuilder body = new StringBuilder();
      if (type.equals("styleable")) {
        for (Map.Entry<String, LinkedHashMap<String, Integer>> e : t.styleables.entrySet()) {
          if (only != null && !only.contains("styleable/" + e.getKey())) continue;
          List<Map.Entry<String, Integer>> ch = new ArrayList<>(e.getValue().entrySet());
          // Children are sorted by unsigned id and the index constants follow that order. Example:
          // a=0x7f010005, b=0x010100d4 gives {0x10100d4,0x7f010005}, Foo_b=0, Foo_a=1;
          // placeholders sort after aapt's ids.
          ch.sort((a, b) -> Integer.compareUnsigned(a.getValue(), b.getValue()));
          body.append("    public static final int[] ").append(e.getKey()).append(" = {");
          for (int i = 0; i < ch.size(); i++) body.append(i == 0 ? "" : ",").append("0x").append(Integer.toHexString(ch.get(i).getValue()));
          body.append("};\n");
          for (int i = 0; i < ch.size(); i++)
            body.append("    public static final int ").append(e.getKey()).append('_').append(ch.get(i).getKey()).append(" = ").append(i).append(";\n");
        }
      }
      for (Map.Entry<String, Integer> e : t.ints.getOrDefault(type, Map.of()).entrySet()) {
        if (only != null && !only.contains(type + "/" + e.getKey())) continue;
        body.append("    public static final int ").append(e.getKey()).append(" = 0x").append(Integer.toHexString(e.getValue())).append(";\n");
      }
      if (only != null && body.length() == 0) continue;
      sb.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n").append(body).append("  }\n");
    }
    sb.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    // Unchanged content is not rewritten, so the file's timestamp stays and incremental
    // compilation is not triggered.
    if (!Files.exists(f) || !Files.readString(f).equals(sb.toString())) Files.writeString(f, sb);
  }

  // ---------------------------------------------------------------- helpers
  static String manifestPackage(String xml) {
    // Takes the first double-quoted package attribute on <manifest>; single-quoted or absent
    // values give null.
    Matcher m = Pattern.compile("<manifest[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static List<Path> listAars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) {
      // Sorted by path, so library order, and with it which -S directory wins, is stable across
      // runs.
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  Document parse(byte[] b) throws Exception {
    // A fresh builder from the shared namespace-aware factory for each document.
    return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(b));
  }

  void write(Document d, Path out) throws Exception {
    Files.createDirectories(out.getParent());
    try (OutputStream os = Files.newOutputStream(out)) {
      transformer.transform(new DOMSource(d), new StreamResult(os));
    }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    // Returns a snapshot of element children only, skipping text and comments, so callers can
    // remove nodes while iterating.
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }

  static void exec(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is merged and read fully before waitFor, so a process filling its pipe cannot stall;
    // it is printed only on failure.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directories.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path x : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path out = to.resolve(from.relativize(x).toString());
        Files.createDirectories(out.getParent());
        // REPLACE_EXISTING lets the app's assets overwrite library assets of the same path.
        Files.copy(x, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
