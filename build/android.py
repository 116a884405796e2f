#!/usr/bin/env python3
"""Android part of the Maven build (Maven has no Android packaging).

Usage: android.py BUILD_DIR
Reads the libraries that maven-dependency-plugin copied to BUILD_DIR/libs, then:
- unpacks their classes (classes.jar and libs/*.jar of each AAR, or the jar itself) into
  BUILD_DIR/classes, which Maven puts on every class path (a system-scope jar would have to
  exist before the build starts);
- copies each AAR's res/ with the fixes Debian's aapt (v1) needs, and links the app's res,
  stubs/res and the libraries' res into BUILD_DIR/resources.ap_ with aapt, writing the
  libraries' R classes to BUILD_DIR/generated-sources/r (the app keeps its own R.java);
- writes com/android/tools/test_config.properties for Robolectric;
- points kotlin-parcelize-compiler, built for the shaded compiler that Gradle uses, at the
  plain compiler that kotlin-maven-plugin runs (BUILD_DIR/kotlin-plugins/parcelize.jar).
"""
import os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.galriza.jawlineexcercise"


def fix_values(text):
    text = re.sub(r'<attr (format="[^"]*" )?name="android:lStar"[^>]*/>', "", text)
    text = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]*")', r"\1 \2", text)
    text = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r"\1", text)
    return re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)


def copy_res(aar, dest):
    """Unpacks an AAR's res/ into dest with the aapt1 text fixes; returns its package or None."""
    names = [n for n in aar.namelist() if n.startswith("res/") and not n.endswith("/")]
    if not names:
        return None
    for name in names:
        data = aar.read(name)
        if name.endswith(".xml"):
            text = data.decode("utf-8")
            folder = name.split("/")[1]
            if folder.startswith("values"):
                text = fix_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            data = text.encode("utf-8")
        path = os.path.join(dest, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(data)
    manifest = aar.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def unshade(data):
    """Rewrites org/jetbrains/kotlin/com/intellij to com/intellij in a class's constant pool."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].replace(b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/")
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            index += 1 if tag in (5, 6) else 0
        index += 1
    out.append(data[pos:])
    return b"".join(out)


def main(build):
    libs = os.path.join(build, "libs")
    res_root = os.path.join(build, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    seen, packages, res_dirs = set(), [], []
    # The classes folder starts afresh: Hilt reads a root that an earlier build left there as
    # already processed, and would not build its components again.
    classes = os.path.join(build, "classes")
    shutil.rmtree(classes, ignore_errors=True)
    for lib in sorted(os.listdir(libs)):
        with zipfile.ZipFile(os.path.join(libs, lib)) as zf:
            jars = [zf] if lib.endswith(".jar") else []
            for name in zf.namelist() if lib.endswith(".aar") else []:
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    jars.append(zipfile.ZipFile(zf.open(name)))
            if lib.endswith(".aar"):
                package = copy_res(zf, os.path.join(res_root, lib[:-4]))
                if package:
                    packages.append(package)
                    res_dirs.append(os.path.join(res_root, lib[:-4], "res"))
            for jar in jars:
                for entry in jar.infolist():
                    name = entry.filename
                    if name not in seen and not entry.is_dir() and "module-info" not in name:
                        seen.add(name)
                        jar.extract(entry, classes)
    packages.append("com.gracetech.ads")
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
               "-S", "src/main/res", "-S", "stubs/res"]
    for res in res_dirs:
        command += ["-S", res]
    command += ["--extra-packages", ":".join(sorted(set(packages))),
                "-J", gen, "-F", os.path.join(build, "resources.ap_")]
    subprocess.run(command, check=True)
    # The app compiles the R.java of its first commit, whose ids public.xml pins.
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))
    # androidx.core reads an API 31 attribute that aapt1 cannot link; it shares lStar's index.
    core_r = os.path.join(gen, "androidx", "core", "R.java")
    with open(core_r) as f:
        text = f.read()
    index = re.search(r"public static int ColorStateListItem_lStar = (\d+);", text).group(1)
    text = text.replace("public static int ColorStateListItem_lStar =",
                        f"public static int ColorStateListItem_android_lStar = {index};\n"
                        "        public static int ColorStateListItem_lStar =", 1)
    with open(core_r, "w") as f:
        f.write(text)
    plugins = os.path.join(build, "kotlin-plugins")
    with zipfile.ZipFile(os.path.join(plugins, "kotlin-parcelize-compiler.jar")) as zin, \
            zipfile.ZipFile(os.path.join(plugins, "parcelize.jar"), "w") as zout:
        for entry in zin.infolist():
            data = zin.read(entry)
            zout.writestr(entry, unshade(data) if entry.filename.endswith(".class") else data)
    config = os.path.join(build, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    os.makedirs(os.path.join(build, "assets"), exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.abspath(build)}/resources.ap_\n"
                f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                f"android_merged_assets={os.path.abspath(build)}/assets\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main(sys.argv[1])
