#!/usr/bin/env python3
"""Maven's generate-sources step for the Android parts (run by exec-maven-plugin).

1. Unpacks each AAR that copy-dependencies put in target/aars/<scope>: its classes.jar and libs/*.jar into
   target/classes (target/test-classes for test AARs; both are emptied first), its res/ into target/aar-res/<name>, rewritten where
   Debian's aapt (aapt 1) can't read what aapt2 accepts.
2. Runs aapt: R classes for com.evdatec and every package whose R the app or an AAR reads
   (target/generated-sources/r), and the resource APK that Robolectric loads (target/resources.ap_).
3. Writes com/android/tools/test_config.properties for Robolectric.
4. Stages the sources to compile (src/main/java and stubs/, without the given R files and the files that
   build/left-out.txt names) into target/staged-src, and copies the stand-ins' data files (stubs/**/*.json)
   into target/classes.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.evdatec'
NEWER_THAN_AAPT = re.compile(r'-v(3[0-9]|[4-9][0-9])\b')
LOCALE = re.compile(r'^([a-z]{2,3}|b\+.*)$')


def unpack_aars():
    out_res, packages = [], set()
    for scope, classes in (('compile', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(TARGET, 'aars', scope)
        if not os.path.isdir(folder):
            continue
        # Class files are unpacked afresh each build, so no class of a file now left out lingers.
        shutil.rmtree(os.path.join(TARGET, classes), ignore_errors=True)
        for aar in sorted(os.listdir(folder)):
            name = aar[:-4]
            dest = os.path.join(TARGET, 'aar', name)
            stamp = os.path.join(dest, '.unpacked')
            if not os.path.exists(stamp):
                shutil.rmtree(dest, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                    z.extractall(dest)
                open(stamp, 'w').close()
            jars = [os.path.join(dest, 'classes.jar')]
            libs = os.path.join(dest, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            # a .kotlin_module file is how kotlinc finds the library's top-level functions
                            if not entry.startswith('META-INF/') or entry.startswith('META-INF/services/') or entry.endswith('.kotlin_module'):
                                z.extract(entry, os.path.join(TARGET, classes))
            manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            jar = os.path.join(dest, 'classes.jar')
            reads_r = os.path.exists(jar) and (package.replace('.', '/') + '/R$').encode() in open(jar, 'rb').read()
            res = os.path.join(dest, 'res')
            if os.path.isdir(res) and os.listdir(res):
                out_res.append(rewrite_res(name, res))
                packages.add(package)
            elif reads_r:
                packages.add(package)
    return out_res, packages


def rewrite_res(name, res):
    """A copy of an AAR's res/ that aapt 1 reads."""
    dest = os.path.join(TARGET, 'aar-res', name)
    if os.path.exists(dest + '.done'):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for folder in os.listdir(res):
        values = os.path.join(res, folder)
        if folder.startswith('values'):
            for f in os.listdir(values):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(values, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    for folder in sorted(os.listdir(res)):
        parts = folder.split('-')[1:]
        if NEWER_THAN_AAPT.search(folder) or any(LOCALE.match(p) for p in parts):
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(src, os.path.join(dest, folder, f))
                continue
            text = open(src, encoding='utf-8').read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                text = re.sub(r'<attr ([^>]*name="android:[^"]+"[^>]*)>',
                              lambda m: '<attr ' + re.sub(r'\s*format="[^"]*"', '', m.group(1)) + '>', text)
                # android:lStar (API 31) is unknown to aapt's framework: a local attr keeps the same R field name
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                text = text.replace('"@id/', '"@+id/').replace('android:lStar=', 'app:android_lStar=')
            open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(text)
    open(dest + '.done', 'w').close()
    return dest


def app_r_packages():
    """Packages whose R the sources read, besides the app's own."""
    found = set()
    for root, _, files in os.walk(os.path.join(BASE, 'src', 'main', 'java')):
        for f in files:
            if f.endswith(('.kt', '.java')) and not f.startswith('R.') and not f.startswith('R$'):
                text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
                found.update(re.findall(r'\b((?:[a-z][a-z0-9_]*\.)+[a-z][a-z0-9_]*)\.R\b', text))
    return {p for p in found if not p.startswith(('java.', 'kotlin.'))}


def run_aapt(lib_res, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted((packages | app_r_packages()) - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--extra-packages', ':'.join(extra), '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in lib_res:
        cmd += ['-S', res]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(BASE, 'src', 'main', 'assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def stage_sources():
    left_out = set()
    for line in open(os.path.join(BASE, 'build', 'left-out.txt'), encoding='utf-8'):
        line = line.split('\t')[0].strip()
        if line and not line.startswith('#'):
            left_out.add(line)
    staged = os.path.join(TARGET, 'staged-src')
    shutil.rmtree(staged, ignore_errors=True)
    for top, prefix in ((os.path.join(BASE, 'src', 'main', 'java'), 'src/main/java/'), (os.path.join(BASE, 'stubs'), 'stubs/')):
        for root, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), top)
                if prefix == 'stubs/' and f.endswith('.json'):
                    # data files of the stand-ins (e.g. stubs/places.json) are classpath resources
                    os.makedirs(os.path.dirname(os.path.join(TARGET, 'classes', rel)), exist_ok=True)
                    shutil.copy(os.path.join(root, f), os.path.join(TARGET, 'classes', rel))
                    continue
                if not f.endswith(('.kt', '.java')) or re.match(r'R(\$\w+)?\.java$', f):
                    continue
                if prefix + rel in left_out:
                    continue
                dest = os.path.join(staged, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(root, f), dest)


lib_res, packages = unpack_aars()
run_aapt(lib_res, packages)
write_test_config()
stage_sources()
