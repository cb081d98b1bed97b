// Stand-in for the obfuscated zip library name a.a.a.a.b: zip4j 1.3.3's ZipFile, with extractAll
// under the name a(String).
package a.a.a.a;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class b extends ZipFile {
	public b(String zipFile) throws ZipException {
		super(zipFile);
	}

	/** extractAll */
	public void a(String destPath) throws ZipException {
		extractAll(destPath);
	}
}
