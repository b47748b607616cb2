// Stands in for Eclipse, the host that runs a JET transformation on a workspace file: the model
// file's folder is the project, the folder above it the workspace.
package host;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.w3c.dom.Document;

import RenbeLio.compiled._jet_transformation;

public class RunTransformation {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            throw new IllegalArgumentException("usage: RunTransformation <model.xml>");
        }
        File model = new File(args[0]).getAbsoluteFile();
        File project = model.getParentFile();
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(model);
        _jet_transformation loader = new _jet_transformation();
        JET2Context context = new JET2Context(document, loader, project.getParentFile());
        context.setVariable("org.eclipse.jet.resource.project.name", project.getName());
        loader.getTemplate("templates/main.jet").generate(context, new JET2Writer());
    }

}
