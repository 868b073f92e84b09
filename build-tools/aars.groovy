// Maven puts no AAR on a class path. This script, run before anything compiles, unpacks each AAR
// of the resolved dependencies into target/aars/<group>-<artifact>-<version>/ and points the
// artifact at the classes.jar inside, so that the compilers and the tests see its classes. Jars that
// an AAR carries in libs/ join the class path beside it. target/aars/index.txt lists the unpacked
// folders for build-tools/resources.py, which reads their res/ and R.txt.
import java.util.jar.JarOutputStream
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def handler = new DefaultArtifactHandler("aar")
handler.addedToClasspath = true
handler.language = "java"
File out = new File(project.build.directory, "aars")
out.mkdirs()
List<String> index = []
Set extra = new LinkedHashSet()
project.artifacts.each { a ->
    if (a.type != "aar" || a.file == null || !a.file.name.endsWith(".aar")) return
    File dir = new File(out, "${a.groupId}-${a.artifactId}-${a.version}")
    File stamp = new File(dir, ".unpacked")
    if (!stamp.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                File f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        stamp.text = a.file.path
    }
    File classes = new File(dir, "classes.jar")
    if (!classes.exists()) {
        new JarOutputStream(new FileOutputStream(classes)).close()
    }
    index << "${a.groupId}:${a.artifactId}:${a.version}\t${dir.path}"
    a.file = classes
    a.artifactHandler = handler
    File libs = new File(dir, "libs")
    if (libs.isDirectory()) {
        libs.listFiles().findAll { it.name.endsWith(".jar") }.sort().each { jar ->
            def lib = new DefaultArtifact(a.groupId, a.artifactId + "-libs-" + jar.name.replace(".jar", ""),
                    a.version, a.scope, "jar", null, handler)
            lib.file = jar
            extra << lib
        }
    }
}
new File(out, "index.txt").text = index.join("\n") + "\n"
log.info("AARs on the class path: ${index.size()}, jars from their libs/: ${extra.size()}")

// The resources and R (build-tools/resources.py): R.java of every package, compiled into target/r.jar,
// which joins the class path too.
def cmd = ["python3", "${project.basedir}/build-tools/resources.py", project.basedir.path, project.build.directory,
           project.properties["framework.res"]]
def proc = cmd.execute()
def stdout = new StringBuffer(), stderr = new StringBuffer()
proc.waitForProcessOutput(stdout, stderr)
if (stdout) log.info(stdout.toString().trim())
if (proc.exitValue() != 0) {
    throw new org.apache.maven.plugin.MojoExecutionException("resources failed:\n" + stderr)
}
def rJar = new DefaultArtifact("de.zenrorix.android", "r", "1", "compile", "jar", null, handler)
rJar.file = new File(project.build.directory, "r.jar")
extra << rJar
Set all = new LinkedHashSet(project.artifacts)
all.addAll(extra)
project.resolvedArtifacts = all
