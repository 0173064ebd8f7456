/*
 * Popup action that calls mapMissingChamps on every Ol and TypeES reachable from the current
 * selection, all inside one undoable command on the editor's command stack. selectionChanged
 * stores the selected objects, and setActivePart supplies the shell and the editing domain. run
 * climbs from the first selected object to its enclosing Catalogue, wraps the traversal in a
 * ChangeCommand on that catalogue, and executes it. The handle overloads descend from Catalogue to
 * OlSet and IndexSet, then to Ol, IndexES and TypeES. When recursive is set, they also pass SousOl
 * and SousType children back through handle.
 */
package apd.releng.model.editor.actions.popup.actions;

import apd.relend.model.apd.Catalogue;
import apd.relend.model.apd.IndexES;
import apd.relend.model.apd.IndexSet;
import apd.relend.model.apd.Ol;
import apd.relend.model.apd.OlSet;
import apd.relend.model.apd.SousOl;
import apd.relend.model.apd.SousType;
import apd.relend.model.apd.TypeES;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class MapMissingChampsAction implements IObjectActionDelegate {

	private Shell shell;
	/**
	 * When true, handling an Ol or TypeES also visits its sub-elements; the recursive subclass
	 * sets it in its constructor.
	 */
	protected boolean recursive = false;
	private List<EObject> selected;
	private EditingDomain domain;

	public MapMissingChampsAction() {
		super();
	}

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		shell = targetPart.getSite().getShell();
		// If the part is not an editing domain provider, domain is not assigned here, and run
		// relies on it being set.
		if (targetPart instanceof IEditingDomainProvider) {
			domain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		if (selected == null) {
			return;
		}
		EObject firstOne = selected.get(0);
		// Climbs the containment chain until it reaches a Catalogue; if none encloses the
		// selection, firstOne ends as null.
		while (firstOne != null && ! (firstOne instanceof Catalogue)) {
			firstOne = firstOne.eContainer();
		}
		// ChangeCommand records the changes made under this catalogue's tree, which is what undo
		// and the rollback below rely on.
		ChangeCommand command = new ChangeCommand(firstOne) {
			@Override
			protected void doExecute() {
				for (EObject eObject : selected) {
					if (eObject instanceof Ol) {
						handle((Ol) eObject);
					}
					else if (eObject instanceof TypeES) {
						handle((TypeES) eObject);
					}
					else if (eObject instanceof OlSet) {
						handle((OlSet) eObject);
					}
					else if (eObject instanceof IndexSet) {
						handle((IndexSet) eObject);
					}
					else if (eObject instanceof IndexES) {
						handle((IndexES) eObject);
					}
					else if (eObject instanceof Catalogue) {
						handle((Catalogue) eObject);
					}
					else {
						// Any other selected type aborts the whole command, even if earlier
						// selected elements were already mapped.
						throw new IllegalStateException();
					}
				}
			}
			@Override
			public void execute() {
				try {
					super.execute();
				} catch (IllegalStateException e) {
					// Applying the recorded change description reverts the partial edits from
					// earlier elements before the exception propagates.
					changeDescription.apply();
					throw e;
				}
			}
			@Override
			public String getLabel() {
				return "Import des XSDs de CROMs";
			}
		};
		domain.getCommandStack().execute(command);
		// The confirmation appears only when the stack recorded this command as most recent, so a
		// failed execution shows nothing.
		if (domain.getCommandStack().getMostRecentCommand() == command) {
			MessageDialog.openInformation(shell, "Actions",
					"Mapper les champs manquants was executed.");
		}
	}

	private void handle(Catalogue o) {
		handle(o.getOlSet());
		handle(o.getIndexSet());
	}

	protected void handle(OlSet o) {
		EList<Ol> ols = o.getOls();
		for (Ol ol : ols) {
			handle(ol);
		}
	}

	protected void handle(IndexSet o) {
		EList<IndexES> indices = o.getIndexes();
		for (IndexES index : indices) {
			handle(index);
		}
	}

	protected void handle(IndexES o) {
		EList<TypeES> types = o.getTypes();
		for (TypeES type : types) {
			handle(type);
		}
	}

	protected void handle(Ol ol) {
		// The element is mapped before its children, so with recursive false only the directly
		// reached Ol changes.
		ol.mapMissingChamps();
		if (recursive) {
			EList<SousOl> sousOls = ol.getSousOls();
			for (SousOl sousOl : sousOls) {
				handle(sousOl);
			}
		}
	}

	protected void handle(TypeES type) {
		type.mapMissingChamps();
		if (recursive) {
			EList<SousType> sousTypes = type.getSousTypes();
			for (SousType sousType : sousTypes) {
				handle(sousType);
			}
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;
			// The whole selection list is kept; run uses its first element to locate the
			// catalogue.
			selected = ss.toList();
		} else {
			selected = null;
		}
	}
}
