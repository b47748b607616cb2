/*
 * Resolves template paths to new template instances, using a fixed static table from path string
 * to ordinal and a switch from ordinal to class. Paths missing from the table are handed to an
 * optional delegate loader, so the delegate must be set before lookups that need it.
 */
package RenbeLio.compiled;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.JET2TemplateLoaderExtension;

public class _jet_transformation implements JET2TemplateLoader, JET2TemplateLoaderExtension {

	/**
	 * Fallback loader; while it is null, any path outside the table resolves to null.
	 */
	private JET2TemplateLoader delegate = null;

	/**
	 * Maps template paths to ordinals; the initial capacity matches the eight templates registered
	 * below.
	 */
	private static final Map<String, Integer> pathToTemplateOrdinalMap = new HashMap<String, Integer>(8);

	static {
		pathToTemplateOrdinalMap.put("templates/comprobarTipos.jet", new Integer(0));
		pathToTemplateOrdinalMap.put("templates/dump.jet", new Integer(1));
		pathToTemplateOrdinalMap.put("templates/er2sql.jet", new Integer(2));
		pathToTemplateOrdinalMap.put("templates/main.jet", new Integer(3));
		pathToTemplateOrdinalMap.put("templates/one2many.jet", new Integer(4));
		pathToTemplateOrdinalMap.put("templates/one2one.jet", new Integer(5));
		pathToTemplateOrdinalMap.put("templates/many2one.jet", new Integer(6));
		pathToTemplateOrdinalMap.put("templates/many2many.jet", new Integer(7));
	}

	public JET2Template getTemplate(String templatePath) {
		Integer ordinal = pathToTemplateOrdinalMap.get(templatePath);
		if (null != ordinal) {
			// Each call builds a fresh instance, e.g. "templates/dump.jet" maps to 1 and yields a
			// new _jet_dump; the lookup is an exact string match, so other spellings of a path
			// miss.
			switch (ordinal) {
				case 0: return new _jet_comprobarTipos(); 
				case 1: return new _jet_dump(); 
				case 2: return new _jet_er2sql(); 
				case 3: return new _jet_main(); 
				case 4: return new _jet_one2many(); 
				case 5: return new _jet_one2one(); 
				case 6: return new _jet_many2one(); 
				case 7: return new _jet_many2many(); 
			}
		}
		return null != delegate ? delegate.getTemplate(templatePath) : null;
	}

	public JET2TemplateLoader getDelegateLoader() {
		return delegate;
	}

	public void setDelegateLoader(JET2TemplateLoader loader) {
		delegate = loader;
	}

}
