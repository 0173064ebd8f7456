package apd.relend.model.apd;

import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * An object of the apd model, of the ApdPackage class named like its own class.
 */
public abstract class ApdObject extends DynamicEObjectImpl {

	public ApdObject() {
		eSetClass((EClass) ApdPackage.eINSTANCE.getEClassifier(getClass().getSimpleName()));
	}

	@SuppressWarnings("unchecked")
	protected <T> T get(String name) {
		return (T) eGet(eClass().getEStructuralFeature(name));
	}

	/**
	 * Maps each champ that has no mapping to its own name, and keeps the mappings already there.
	 */
	public void mapMissingChamps() {
		EMap<String, String> champs = get("champs");
		for (Map.Entry<String, String> champ : champs) {
			if (champ.getValue() == null) {
				champ.setValue(champ.getKey());
			}
		}
	}
}
