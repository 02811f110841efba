#!/usr/bin/env python3
"""Build step run by the pom (generate-sources): Debian's aapt makes R for the app and for every
library package, and the resource table (target/app.ap_) that Robolectric loads.

It takes the AARs that maven-dependency-plugin copied into target/aars and unpacks them: their classes.jar and
libs/*.jar go into target/classes, their res/ is copied with the three rewrites aapt v1 needs.
Usage: build_resources.py <project dir> <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
res_out = os.path.join(target, 'aar-res')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'
os.makedirs(classes, exist_ok=True)

ID_TAG = re.compile(r'<id\s+name=')
ANDROID_ATTR = re.compile(r'<attr\s[^>]*name="android:[^"]*"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')


def rewrite(path, text):
    if os.sep + 'values' in path:
        text = ID_TAG.sub('<item type="id" name=', text)
        text = ANDROID_ATTR.sub(lambda m: FORMAT.sub('', m.group(0)), text)
    if os.sep + 'layout' in path:
        text = text.replace('"@id/', '"@+id/')
    return text


packages, res_dirs = [], []
for file in sorted(glob.glob(os.path.join(aars, '*.aar'))):
    name = os.path.basename(file)[:-4]
    aar = os.path.join(target, 'aars-unpacked', name)
    if not os.path.exists(aar):
        with zipfile.ZipFile(file) as z:
            z.extractall(aar)
        for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
    man = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(man):
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(aar, 'res')
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(res_out, name)
        if not os.path.exists(out):
            for root, _, files in os.walk(res):
                for f in files:
                    src = os.path.join(root, f)
                    dst = os.path.join(out, os.path.relpath(src, res))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if f.endswith('.xml'):
                        with open(src, encoding='utf-8') as fh:
                            text = rewrite(src, fh.read())
                        with open(dst, 'w', encoding='utf-8') as fh:
                            fh.write(text)
                    else:
                        shutil.copyfile(src, dst)
        res_dirs.append(out)

assets_out = os.path.join(target, 'assets')
shutil.rmtree(assets_out, ignore_errors=True)
for assets in [os.path.join(base, 'src/main/assets')] + sorted(glob.glob(os.path.join(target, 'aars-unpacked', '*', 'assets'))):
    if os.path.isdir(assets):
        shutil.copytree(assets, assets_out, dirs_exist_ok=True)
packages.append('com.telriro.premiumhelper')
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'app.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', manifest]
app_res = os.path.join(base, 'src/main/res')
if os.path.isdir(app_res):
    cmd += ['-S', app_res]
for r in res_dirs:
    cmd += ['-S', r]
if os.path.isdir(assets_out):
    cmd += ['-A', assets_out]
cmd += ['-I', framework, '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
    fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dravovel.high5\n'
             % (manifest, apk))
