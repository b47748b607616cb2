// Stand-in for the Eclipse JET runtime, which no registry serves: the state that a transformation
// runs in (the model, its variables, the template loader and the workspace folder), with XPath
// evaluated by Jaxen against the model's DOM.
package org.eclipse.jet;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jet.taglib.TagFactory;
import org.jaxen.JaxenException;
import org.jaxen.UnresolvableException;
import org.jaxen.XPath;
import org.jaxen.XPathFunctionContext;
import org.jaxen.dom.DOMXPath;
import org.jaxen.function.StringFunction;

public class JET2Context {

    private final Map<String, Object> variables = new HashMap<String, Object>();
    private final XPathFunctionContext functions = new XPathFunctionContext(false);
    private final TagFactory tagFactory = new TagFactory();
    private final JET2TemplateLoader loader;
    private final File workspace;
    private Object contextNode;

    /**
     * The JET2Context in JET is built from the model alone, optionally with a map of variables.
     * This stub also takes the template loader and the workspace folder, and the tags read both
     * back from it.
     */
    public JET2Context(Object model, JET2TemplateLoader loader, File workspace) {
        this.contextNode = model;
        this.loader = loader;
        this.workspace = workspace;
        functions.registerFunction(null, "isVariableDefined",
            (context, args) -> variables.containsKey(StringFunction.evaluate(args.get(0), context.getNavigator())));
    }

    public TagFactory getTagFactory() {
        return tagFactory;
    }

    public JET2TemplateLoader getLoader() {
        return loader;
    }

    public File getWorkspace() {
        return workspace;
    }

    public Object getVariable(String name) {
        return variables.get(name);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    public Object getContextNode() {
        return contextNode;
    }

    public void setContextNode(Object node) {
        contextNode = node;
    }

    public Object evaluate(String expression) {
        return query(expression, XPath::evaluate);
    }

    public List<?> selectNodes(String expression) {
        return query(expression, XPath::selectNodes);
    }

    public boolean test(String expression) {
        return query(expression, XPath::booleanValueOf);
    }

    public String string(String expression) {
        return query(expression, XPath::stringValueOf);
    }

    private interface Query<T> {
        T run(XPath xpath, Object node) throws JaxenException;
    }

    private <T> T query(String expression, Query<T> query) {
        try {
            XPath xpath = new DOMXPath(expression);
            xpath.setFunctionContext(functions);
            xpath.setVariableContext((uri, prefix, name) -> {
                if (!variables.containsKey(name)) {
                    throw new UnresolvableException("Variable " + name + " is not defined");
                }
                return variables.get(name);
            });
            return query.run(xpath, contextNode);
        } catch (JaxenException e) {
            throw new IllegalStateException("XPath " + expression + ": " + e.getMessage(), e);
        }
    }

}
