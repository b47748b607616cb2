// Stand-in for the Eclipse JET runtime, which no registry serves: the control tags setVariable,
// if, iterate, get, include and dump, and the workspace tag file. Output goes straight to the
// writer, so handleBodyContent only moves on to the next pass of the body.
package org.eclipse.jet.taglib;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.w3c.dom.Node;

class StandardTag implements RuntimeTagElement {

    private static final Pattern EMBEDDED_XPATH = Pattern.compile("\\{([^}]*)\\}");

    private final String name;
    private TagInfo tagInfo;
    private JET2Context context;
    private List<?> items = Collections.emptyList();
    private int index;
    private Object outerContextNode;

    StandardTag(String name) {
        this.name = name;
    }

    /**
     * In this stub the parent is ignored. In JET, a tag can reach its enclosing tag through the
     * parent set here.
     */
    public void setRuntimeParent(RuntimeTagElement parent) {
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void doStart(JET2Context context, JET2Writer out) {
        this.context = context;
        switch (name) {
            case "setVariable":
                context.setVariable(attribute("var"), context.evaluate(attribute("select")));
                break;
            case "if":
                items = context.test(attribute("test")) ? List.of(Boolean.TRUE) : items;
                break;
            case "iterate":
                outerContextNode = context.getContextNode();
                items = context.selectNodes(attribute("select"));
                bindItem();
                break;
            case "get":
                out.write(context.string(attribute("select")));
                break;
            case "include":
                // In this stub passVariables is ignored: the included template runs in the same
                // context, so it sees and can change every variable. JET passes only the listed
                // variables to the included template.
                runTemplate(attribute("template"), out);
                break;
            case "dump":
                dump(out);
                break;
            case "file":
                writeFile();
                break;
        }
    }

    public boolean okToProcessBody() {
        return index < items.size();
    }

    public void handleBodyContent(JET2Writer out) {
        index++;
        if ("iterate".equals(name) && okToProcessBody()) {
            if (attribute("delimiter") != null) {
                out.write(attribute("delimiter"));
            }
            bindItem();
        }
    }

    public void doEnd() {
        if ("iterate".equals(name)) {
            context.setContextNode(outerContextNode);
        }
    }

    private String attribute(String attributeName) {
        return tagInfo.getAttribute(attributeName);
    }

    private void bindItem() {
        if (!okToProcessBody()) {
            return;
        }
        Object item = items.get(index);
        context.setVariable(attribute("var"), List.of(item));
        if (Boolean.TRUE.equals(context.getVariable("org.eclipse.jet.taglib.control.iterateSetsContext"))) {
            context.setContextNode(item);
        }
    }

    private void runTemplate(String path, JET2Writer target) {
        JET2Template template = context.getLoader().getTemplate(path);
        if (template == null) {
            throw new IllegalStateException(tagInfo + ": no template for " + path);
        }
        template.generate(context, target);
    }

    private void writeFile() {
        Matcher parts = EMBEDDED_XPATH.matcher(attribute("path"));
        File file = new File(context.getWorkspace(), parts.replaceAll(part -> Matcher.quoteReplacement(context.string(part.group(1)))));
        JET2Writer content = new JET2Writer();
        runTemplate(attribute("template"), content);
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.writeString(file.toPath(), content.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("Wrote " + file);
    }

    private void dump(JET2Writer out) {
        boolean format = Boolean.parseBoolean(attribute("format"));
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, format ? "yes" : "no");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            for (Object selected : context.selectNodes(attribute("select"))) {
                Node node = ((Node) selected).cloneNode(true);
                if (format) {
                    removeBlankText(node);
                }
                StringWriter xml = new StringWriter();
                transformer.transform(new DOMSource(node), new StreamResult(xml));
                out.write(xml.toString().trim());
            }
        } catch (TransformerException e) {
            throw new IllegalStateException(tagInfo + ": " + e.getMessage(), e);
        }
    }

    /** Drops the whitespace between elements, which the indenting transformer would repeat. */
    private static void removeBlankText(Node node) {
        for (Node child = node.getFirstChild(); child != null; ) {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().isBlank()) {
                node.removeChild(child);
            } else {
                removeBlankText(child);
            }
            child = next;
        }
    }

}
