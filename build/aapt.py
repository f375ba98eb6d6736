# Unpacks the support library AARs onto the classpath and runs Debian's aapt to make R and the
# resources .ap_ (with the assets) that Robolectric reads.
import glob, os, re, subprocess, zipfile

target = "target"
res, packages = ["src/main/res"], []
for aar in sorted(glob.glob(target + "/aar/*/*.aar")):
    scope = aar.split(os.sep)[-2]
    out = os.path.join(target, "aar-x", os.path.basename(aar)[:-4])
    zipfile.ZipFile(aar).extractall(out)
    classes = os.path.join(target, "test-classes" if scope == "test" else "classes")
    for jar in glob.glob(out + "/classes.jar") + glob.glob(out + "/libs/*.jar"):
        zipfile.ZipFile(jar).extractall(classes)
    if scope != "test" and glob.glob(out + "/res/*"):
        res.append(out + "/res")
        with open(out + "/AndroidManifest.xml") as manifest:
            packages.append(re.search(r'package="([^"]+)"', manifest.read()).group(1))

os.makedirs(target + "/generated-sources/r", exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", "src/main/AndroidManifest.xml",
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-A", "src/main/assets", "--extra-packages", ":".join(packages),
           "-J", target + "/generated-sources/r", "-F", target + "/resources.ap_"]
for directory in res:
    command += ["-S", directory]
subprocess.run(command, check=True)
