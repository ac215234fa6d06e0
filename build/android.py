#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources): what Gradle's Android plugin would do.

1. Unpacks every AAR that Maven copied to target/aars: its classes go to target/classes
   (test-only AARs such as androidx.test to target/test-classes), its res/ to a work folder.
2. Rewrites the libraries' res/ where Debian's aapt 1 can't read it, then links the app's
   res/ and theirs with the manifest into target/resources.ap_, making the app's R.
3. Writes each library package's R from its own R.txt with the app's ids.
4. Mirrors the sources that are in the build into target/app-src for both compilers:
   src/main/java less the paths in build/sources-out.txt (the last line that matches a file
   decides; a line starting with ! takes it back in).
5. Writes com/android/tools/test_config.properties, which Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework'
MAX_API = 29


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', out))


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros, attrs):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()
        lines = []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                name = a.group(1)
                if name in seen or (name.startswith('android:') and name[8:] not in attrs):
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dst, macros, attrs):
    for folder in sorted(os.listdir(src)):
        if api_level(folder) > MAX_API:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            out = os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros, attrs)
            else:
                text = text.replace('"@id/', '"@+id/')
                for mname, value in macros.items():
                    text = text.replace('@macro/' + mname, value)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars():
    libs = []
    aars = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        work = os.path.join(TARGET, 'aar', name[:-4])
        shutil.rmtree(work, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            z.extractall(work)
        manifest = open(os.path.join(work, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        dest = os.path.join(TARGET, 'test-classes' if package.startswith('androidx.test') else 'classes')
        jars = [os.path.join(work, 'classes.jar')]
        libdir = os.path.join(work, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                            continue
                        z.extract(entry, dest)
        libs.append((package, work))
    return libs


def link(libs, attrs):
    macros = {}
    for _, work in libs:
        for values in ['values']:
            path = os.path.join(work, 'res', values)
            if os.path.isdir(path):
                for name in os.listdir(path):
                    text = open(os.path.join(path, name), encoding='utf-8').read()
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                        macros[m.group(1)] = m.group(2).strip()
    res_dirs = [os.path.join(BASE, 'src', 'main', 'res')]
    for package, work in libs:
        src = os.path.join(work, 'res')
        if os.path.isdir(src) and os.listdir(src):
            dst = os.path.join(TARGET, 'aar-res', os.path.basename(work))
            shutil.rmtree(dst, ignore_errors=True)
            copy_res(src, dst, macros, attrs)
            res_dirs.append(dst)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, 'symbols')
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--output-text-symbols', symbols]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    app_symbols = {}
    for line in open(os.path.join(symbols, 'R.txt'), encoding='utf-8'):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        app_symbols[(rtype, name)] = (kind, value)
    for package, work in libs:
        rtxt = os.path.join(work, 'R.txt')
        if package == APP_PACKAGE or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        classes = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) < 4:
                continue
            kind, rtype, name = parts[0], parts[1], parts[2]
            found = app_symbols.get((rtype, name))
            if found is None and rtype == 'styleable' and '_android_' in name:
                found = app_symbols.get((rtype, name.replace('_android_', '_')))
            if found is None:
                found = (kind, '{ }' if kind == 'int[]' else '0')
            classes.setdefault(rtype, []).append('    public static %s %s = %s;' % (found[0], name, found[1]))
        body = ['package %s;' % package, '', 'public final class R {']
        for rtype, fields in sorted(classes.items()):
            body.append('  public static final class %s {' % rtype)
            body += ['  ' + f for f in fields]
            body.append('  }')
        body.append('}')
        out = os.path.join(gen, *package.split('.'))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('\n'.join(body) + '\n')


def mirror_sources():
    src = os.path.join(BASE, 'src', 'main', 'java')
    out_list = os.path.join(BASE, 'build', 'sources-out.txt')
    left_out = []
    if os.path.exists(out_list):
        for line in open(out_list, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                left_out.append(line)
    mirror = os.path.join(TARGET, 'app-src')
    shutil.rmtree(mirror, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src)
            out = False
            for p in left_out:
                if rel == p.lstrip('!') or rel.startswith(p.lstrip('!').rstrip('/') + '/'):
                    out = not p.startswith('!')
            if out:
                continue
            dst = os.path.join(mirror, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(path, dst)
    os.makedirs(mirror, exist_ok=True)


def test_config():
    path = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    os.makedirs(os.path.join(TARGET, 'classes'), exist_ok=True)
    libs = unpack_aars()
    link(libs, framework_attrs())
    mirror_sources()
    test_config()


if __name__ == '__main__':
    main()
