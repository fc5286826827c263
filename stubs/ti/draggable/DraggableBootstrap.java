// Stand-in for the framework module ti.draggable, which no registry serves: its bootstrap only.
package ti.draggable;

import org.appcelerator.kroll.KrollExternalModule;

public class DraggableBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
