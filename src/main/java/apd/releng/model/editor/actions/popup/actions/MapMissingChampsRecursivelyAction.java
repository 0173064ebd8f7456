/*
 * Same action with recursive set, so sub-elements are mapped too.
 */
package apd.releng.model.editor.actions.popup.actions;

public class MapMissingChampsRecursivelyAction extends MapMissingChampsAction {

	public MapMissingChampsRecursivelyAction() {
		recursive = true;
	}

}
