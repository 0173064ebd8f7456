package apd.releng.model.editor.actions.popup.actions;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs both actions through Example on catalogue.apd.
 */
public class MapMissingChampsActionTest {

	private final Example example = new Example();
	private final Resource resource = example.load("catalogue.apd");

	@Before
	public void closeDialogOnceOpen() {
		Display.getDefault().asyncExec(() -> {
			for (Shell shell : Display.getDefault().getShells()) {
				shell.close();
			}
		});
	}

	private String mappings() {
		StringBuilder mappings = new StringBuilder();
		resource.getAllContents().forEachRemaining(champ -> {
			if (champ instanceof Map.Entry<?, ?> entry) {
				mappings.append(entry.getKey()).append('=').append(entry.getValue()).append(' ');
			}
		});
		return mappings.toString();
	}

	@Test
	public void mapsTheCatalogueAndOneUndoRevertsIt() {
		example.run(new MapMissingChampsAction(), resource.getContents());
		assertEquals("a=x b=b c=null d=d e=null ", mappings());
		example.domain.getCommandStack().undo();
		assertEquals("a=x b=null c=null d=null e=null ", mappings());
	}

	@Test
	public void mapsSousOlsAndSousTypesOfTheSelectedOlAndType() {
		example.run(new MapMissingChampsRecursivelyAction(), List.of(resource.getEObject("//@olSet/@ols.0"),
				resource.getEObject("//@indexSet/@indexes.0/@types.0")));
		assertEquals("a=x b=b c=c d=d e=e ", mappings());
	}
}
