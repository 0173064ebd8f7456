/*
 * Runs a map-missing-champs action outside the workbench. load registers the apd package and an
 * XMI factory for every extension, then reads the file into a shared editing domain. run gives the
 * action a proxy that answers as workbench part, site and editing domain provider. main passes all
 * root objects, picks the recursive action when the first argument is -r, and writes the result to
 * standard output.
 */
package apd.releng.model.editor.actions.popup.actions;

import apd.relend.model.apd.ApdPackage;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * Plays the Eclipse workbench and model editor. Arguments: [-r for recursive] file.
 */
public class Example {

	/**
	 * Built with no adapter factory; the BasicCommandStack records executed commands so callers
	 * can undo them, as the test does.
	 */
	final AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(null, new BasicCommandStack());

	Resource load(String file) {
		domain.getResourceSet().getPackageRegistry().put(ApdPackage.eINSTANCE.getNsURI(), ApdPackage.eINSTANCE);
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl());
		return domain.loadResource(file);
	}

	void run(MapMissingChampsAction action, List<EObject> selected) {
		Object part = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkbenchPart.class, IWorkbenchPartSite.class, IEditingDomainProvider.class },
				(proxy, method, args) -> switch (method.getName()) {
					// Returning the proxy itself makes site calls land in this same handler.
					case "getSite" -> proxy;
					case "getShell" -> new Shell();
					// Every other method, getEditingDomain included, returns the shared domain.
					default -> domain;
				});
		action.setActivePart(null, (IWorkbenchPart) part);
		action.selectionChanged(null, new StructuredSelection(selected));
		action.run(null);
	}

	public static void main(String[] args) throws IOException {
		Example example = new Example();
		// The file is always the last argument, so with one argument args[0] is the file and the
		// plain action is chosen.
		Resource resource = example.load(args[args.length - 1]);
		example.run(args[0].equals("-r") ? new MapMissingChampsRecursivelyAction() : new MapMissingChampsAction(),
				resource.getContents());
		resource.save(System.out, null);
	}
}
