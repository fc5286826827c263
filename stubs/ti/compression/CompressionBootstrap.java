// Stand-in for the framework module ti.compression, which no registry serves: its bootstrap only.
package ti.compression;

import org.appcelerator.kroll.KrollExternalModule;

public class CompressionBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
