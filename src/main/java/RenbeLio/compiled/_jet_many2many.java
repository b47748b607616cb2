package RenbeLio.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Creates the join table of the relation bound to relaciones by the caller: for each end, a column
 * named and typed as that end's primary key, and a foreign key from it to that end's table.
 */
public class _jet_many2many implements JET2Template {
    

    private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

    private static final String NL = System.getProperty("line.separator");

    /**
     * The table name joins the origin and destination names with an underscore, e.g. Alumno_Curso,
     * so two relations between the same pair in the same direction give the same table name.
     */
    private static final TagInfo _td_c_get_1 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        1,
        14,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones/entidadOrigen/@nombre"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_get_2 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        1,
        66,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$relaciones/entidadDestino/@nombre"  //$NON-NLS-1$
        }
    );

    /**
     * Walks the origin, then the destination, binding each to extremo; the delimiter puts a comma
     * and a line break between the lines of the table, not after the last one.
     */
    private static final TagInfo _td_c_iterate_1 =     new TagInfo(
        "c:iterate", //$NON-NLS-1$
        3,
        1,
        new String[] { 
            "var", //$NON-NLS-1$
            "select", //$NON-NLS-1$
            "delimiter"  //$NON-NLS-1$
        },
        new String[] { 
            "extremo", //$NON-NLS-1$
            "$relaciones/entidadOrigen | $relaciones/entidadDestino", //$NON-NLS-1$
            "," + NL
        }
    );

    /**
     * Binds the end's primary key to atributos, the variable that comprobarTipos.jet types.
     */
    private static final TagInfo _td_c_setVariable_1 =     new TagInfo(
        "c:setVariable", //$NON-NLS-1$
        4,
        1,
        new String[] { 
            "var", //$NON-NLS-1$
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "atributos", //$NON-NLS-1$
            "$extremo/atributos[@clavePrimaria = 'true']"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_get_3 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        5,
        2,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos/@nombre"  //$NON-NLS-1$
        }
    );

    /**
     * Writes the SQL type of the end's key column; the test expects int for Integer and char(20)
     * for String.
     */
    private static final TagInfo _td_c_include_1 =     new TagInfo(
        "c:include", //$NON-NLS-1$
        5,
        39,
        new String[] { 
            "template", //$NON-NLS-1$
            "passVariables"  //$NON-NLS-1$
        },
        new String[] { 
            "templates/comprobarTipos.jet", //$NON-NLS-1$
            "atributos" //$NON-NLS-1$
        }
    );

    /**
     * Column, foreign key and referenced column all use the end's key name, so ends whose keys
     * share a name, such as both id, give the join table two columns of that name.
     */
    private static final TagInfo _td_c_get_4 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        6,
        15,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos/@nombre"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_get_5 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        6,
        65,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$extremo/@nombre"  //$NON-NLS-1$
        }
    );

    private static final TagInfo _td_c_get_6 =     new TagInfo(
        "c:get", //$NON-NLS-1$
        6,
        98,
        new String[] { 
            "select"  //$NON-NLS-1$
        },
        new String[] { 
            "$atributos/@nombre"  //$NON-NLS-1$
        }
    );

    /**
     * Worked output for origin Alumno with key idAlumno (Integer) and destination Curso with key
     * codigo (String): CREATE TABLE Alumno_Curso, an opening parenthesis, then a tab before each
     * of "idAlumno int,", "FOREIGN KEY (idAlumno) REFERENCES Alumno(idAlumno),", "codigo char(20),"
     * and "FOREIGN KEY (codigo) REFERENCES Curso(codigo)", then a closing ");".
     */
    public void generate(final JET2Context context, final JET2Writer __out) 
    {
        JET2Writer out = __out;

        out.write("CREATE TABLE ");
        RuntimeTagElement c_get_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_get_1.setRuntimeParent(null);
        c_get_1.setTagInfo(_td_c_get_1);
        c_get_1.doStart(context, out);
        c_get_1.doEnd();
        out.write("_");
        RuntimeTagElement c_get_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_2); //$NON-NLS-1$ //$NON-NLS-2$
        c_get_2.setRuntimeParent(null);
        c_get_2.setTagInfo(_td_c_get_2);
        c_get_2.doStart(context, out);
        c_get_2.doEnd();
        out.write(NL);
        out.write("(");
        out.write(NL);
        // The union comes back in document order, not in the order written: the origin's lines
        // come first only where entidadOrigen precedes entidadDestino in the model, and a missing
        // end drops its two lines.
        RuntimeTagElement c_iterate_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "iterate", "c:iterate", _td_c_iterate_1); //$NON-NLS-1$ //$NON-NLS-2$
        c_iterate_1.setRuntimeParent(null);
        c_iterate_1.setTagInfo(_td_c_iterate_1);
        c_iterate_1.doStart(context, out);
        while (c_iterate_1.okToProcessBody()) {
            RuntimeTagElement c_setVariable_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", _td_c_setVariable_1); //$NON-NLS-1$ //$NON-NLS-2$
            c_setVariable_1.setRuntimeParent(c_iterate_1);
            c_setVariable_1.setTagInfo(_td_c_setVariable_1);
            // Rebinds atributos on every pass and must run before the gets and the include below
            // that read it.
            c_setVariable_1.doStart(context, out);
            c_setVariable_1.doEnd();
            out.write("\t");
            RuntimeTagElement c_get_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_3); //$NON-NLS-1$ //$NON-NLS-2$
            c_get_3.setRuntimeParent(c_iterate_1);
            c_get_3.setTagInfo(_td_c_get_3);
            c_get_3.doStart(context, out);
            c_get_3.doEnd();
            out.write(" ");
            RuntimeTagElement c_include_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "include", "c:include", _td_c_include_1); //$NON-NLS-1$ //$NON-NLS-2$
            c_include_1.setRuntimeParent(c_iterate_1);
            c_include_1.setTagInfo(_td_c_include_1);
            c_include_1.doStart(context, out);
            c_include_1.doEnd();
            // This comma ends the column line; the comma after the foreign key line comes from the
            // delimiter.
            out.write(",");
            out.write(NL);
            out.write("\tFOREIGN KEY (");
            RuntimeTagElement c_get_4 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_4); //$NON-NLS-1$ //$NON-NLS-2$
            c_get_4.setRuntimeParent(c_iterate_1);
            c_get_4.setTagInfo(_td_c_get_4);
            c_get_4.doStart(context, out);
            c_get_4.doEnd();
            out.write(") REFERENCES ");
            RuntimeTagElement c_get_5 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_5); //$NON-NLS-1$ //$NON-NLS-2$
            c_get_5.setRuntimeParent(c_iterate_1);
            c_get_5.setTagInfo(_td_c_get_5);
            c_get_5.doStart(context, out);
            c_get_5.doEnd();
            out.write("(");
            RuntimeTagElement c_get_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", _td_c_get_6); //$NON-NLS-1$ //$NON-NLS-2$
            c_get_6.setRuntimeParent(c_iterate_1);
            c_get_6.setTagInfo(_td_c_get_6);
            c_get_6.doStart(context, out);
            c_get_6.doEnd();
            out.write(")");
            // Must stay last in the body: it moves to the next end and writes the delimiter, so
            // output placed after it would follow the comma.
            c_iterate_1.handleBodyContent(out);
        }
        c_iterate_1.doEnd();
        // Ends the last foreign key line, which the delimiter never does, so the closing
        // parenthesis gets its own line.
        out.write(NL);
        // No line separator follows the statement; the including template writes one after each
        // relation.
        out.write(");");
    }

}
