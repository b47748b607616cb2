/*
 * Drives generation by writing two workspace files; everything written to out here is line breaks
 * and spaces from the template layout. It first sets the iterateSetsContext control variable to
 * true. When the project name variable is defined, it runs the dump template into dump.xml in that
 * project. Finally it runs the er2sql template into crearModelo.sql under the same project name.
 */
package RenbeLio.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class _jet_main implements JET2Template {
    

    private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

    private static final String WORKSPACE_NS = "org.eclipse.jet.workspaceTags"; //$NON-NLS-1$

    private static final String NL = System.getProperty("line.separator");

    /**
     * This variable is set once, before either file is generated, so the iterate tags in the
     * templates it runs see it as true.
     */
    private static final TagInfo _td_c_setVariable_1 =     new TagInfo(
        "c:setVariable", //$NON-NLS-1$
        8,
        1,
        new String[] { 
            "var", //$NON-NLS-1$
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "org.eclipse.jet.taglib.control.iterateSetsContext", //$NON-NLS-1$
            "true()"  //$NON-NLS-1$
        }
    );

    /**
     * Tests only whether the variable exists, not what its value is.
     */
    private static final TagInfo _td_c_if_1 =     new TagInfo(
        "c:if", //$NON-NLS-1$
        29,
        1,
        new String[] { 
            "test"  //$NON-NLS-1$
        },
        new String[] { 
            "isVariableDefined('org.eclipse.jet.resource.project.name')"  //$NON-NLS-1$
        }
    );

    /**
     * Both ws:file tags build their path by substituting the project name variable inside braces;
     * for example, a project named demo gives demo/dump.xml.
     */
    private static final TagInfo _td_ws_file_1 =     new TagInfo(
        "ws:file", //$NON-NLS-1$
        30,
        5,
        new String[] { 
            "template", //$NON-NLS-1$
            "path"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/dump.jet", //$NON-NLS-1$
            "{$org.eclipse.jet.resource.project.name}/dump.xml"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_ws_file_2 =     new TagInfo(
        "ws:file", //$NON-NLS-1$
        33,
        1,
        new String[] { 
            "template", //$NON-NLS-1$
            "path"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/er2sql.jet", //$NON-NLS-1$
            "{$org.eclipse.jet.resource.project.name}/crearModelo.sql"  //$NON-NLS-1$
        }
    );

    public void generate(final JET2Context context, final JET2Writer __out) 
    {
        JET2Writer out = __out;

        	// These line breaks and spaces mirror the template's own layout and go to out, not
        	// into either generated file.
        	out.write(NL);
        RuntimeTagElement c_setVariable_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", _td_c_setVariable_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_setVariable_1.setRuntimeParent(null);
        c_setVariable_1.setTagInfo(_td_c_setVariable_1);
        c_setVariable_1.doStart(context, out);
        c_setVariable_1.doEnd();
        out.write(NL);
        

        out.write(NL);
        out.write(NL);
        out.write(NL);
        out.write("   "); //$NON-NLS-1$
        out.write(NL);
        out.write(NL);
        out.write(NL);
        RuntimeTagElement c_if_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", _td_c_if_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_if_1.setRuntimeParent(null);
        c_if_1.setTagInfo(_td_c_if_1);
        c_if_1.doStart(context, out);
        while (c_if_1.okToProcessBody()) {
            out.write("    "); //$NON-NLS-1$
            RuntimeTagElement ws_file_1 = context.getTagFactory().createRuntimeTag(WORKSPACE_NS, "file", "ws:file", _td_ws_file_1); //$NON-NLS-1$ //$NON-NLS-2$
            ws_file_1.setRuntimeParent(c_if_1);
            ws_file_1.setTagInfo(_td_ws_file_1);
            ws_file_1.doStart(context, out);
            ws_file_1.doEnd();
            out.write(NL);
            c_if_1.handleBodyContent(out);
        }
        c_if_1.doEnd();
        out.write(NL);
        // Runs after the if has closed and does not depend on the project name test. For a project
        // named demo, it generates er2sql into demo/crearModelo.sql.
        RuntimeTagElement ws_file_2 = context.getTagFactory().createRuntimeTag(WORKSPACE_NS, "file", "ws:file", _td_ws_file_2); //$NON-NLS-1$ //$NON-NLS-2$
        ws_file_2.setRuntimeParent(null);
        ws_file_2.setTagInfo(_td_ws_file_2);
        ws_file_2.doStart(context, out);
        ws_file_2.doEnd();
        out.write(NL);
    }

}
