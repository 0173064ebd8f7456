/*
 * Tests both actions against catalogue.apd through Example, reading each result as the values of
 * all map entries in document order. Before each test a queued task closes every open shell, so a
 * dialog the action opens does not block the test.
 */
package apd.releng.model.editor.actions.popup.actions;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.junit.Before;
import org.junit.Test;

public class MapMissingChampsActionTest {

	private final Example example = new Example();
	/**
	 * JUnit creates a new instance per test, so each test starts from a freshly loaded resource.
	 */
	private final Resource resource = example.load("catalogue.apd");

	@Before
	public void closeDialogOnceOpen() {
		Display.getDefault().asyncExec(() -> List.of(Display.getDefault().getShells()).forEach(shell -> shell.close()));
	}

	private String mappings() {
		StringBuilder mappings = new StringBuilder();
		resource.getAllContents().forEachRemaining(object -> {
			// Champs are the model's only map entries, so this lists each champ's value, printing
			// null when unmapped.
			if (object instanceof Map.Entry<?, ?> entry) {
				mappings.append(entry.getValue()).append(' ');
			}
		});
		return mappings.toString();
	}

	@Test
	public void mapsTheCatalogueAndOneUndoRevertsIt() {
		example.run(new MapMissingChampsAction(), resource.getContents());
		assertEquals("x b null d null ", mappings());
		// The test expects a single undo to revert the whole run.
		example.domain.getCommandStack().undo();
		assertEquals("x null null null null ", mappings());
	}

	@Test
	public void anUnsupportedObjectAbortsTheWholeRun() {
		// A champ entry is not a supported selection, and the expected values show that the valid
		// olSet was left unchanged too.
		example.run(new MapMissingChampsAction(),
				List.of(resource.getEObject("//@olSet"), resource.getEObject("//@olSet/@ols.0/@champs.0")));
		assertEquals("x null null null null ", mappings());
	}

	@Test
	public void mapsSousOlsAndSousTypesOfTheSelectedOlAndType() {
		example.run(new MapMissingChampsRecursivelyAction(), List.of(resource.getEObject("//@olSet/@ols.0"),
				resource.getEObject("//@indexSet/@indexes.0/@types.0")));
		assertEquals("x b c d e ", mappings());
	}
}
