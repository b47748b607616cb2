/*
 * Runs the whole transformation from a small model file, checks the SQL script and model dump it
 * writes, and then tests the template loader on its own. Each model runs in a new temporary
 * project folder, so no test sees another test's output. The sql() method reads the script back
 * from that folder. Expected text is written with \n and passed through lines() before it is
 * compared.
 */
package RenbeLio.compiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jet.JET2Template;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import host.RunTransformation;

public class TransformationTest {

    /**
     * The placeholders are filled in this order: tipo, then the origin's name, key name and key
     * type, then the same three for the destination. Each end holds only its primary-key
     * attribute.
     */
    private static final String RELACION = "<Relacion tipo='%s'>"
        + "<entidadOrigen nombre='%s'><atributos nombre='%s' tipo='%s' clavePrimaria='true'/></entidadOrigen>"
        + "<entidadDestino nombre='%s'><atributos nombre='%s' tipo='%s' clavePrimaria='true'/></entidadDestino></Relacion>";

    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    /** Runs the start on a model holding the given elements; gives the project folder. */
    private File run(String elements) throws Exception {
        // RunTransformation takes the model's folder as the project and that folder's parent as
        // the workspace, so every run gets a separate project.
        File project = workspace.newFolder();
        File model = new File(project, "modelo.xml");
        Files.writeString(model.toPath(), "<ModeloDatos>\n" + elements + "\n</ModeloDatos>");
        RunTransformation.main(new String[] { model.getPath() });
        return project;
    }

    private String sql(String elements) throws Exception {
        return Files.readString(new File(run(elements), "crearModelo.sql").toPath());
    }

    private static String lines(String text) {
        // The templates end lines with the system separator, so each \n in the expected text is
        // converted to match. A \r in the expected text is left as it is.
        return text.replace("\n", System.lineSeparator());
    }

    @Test
    public void startWritesScriptAndDumpIntoTheModelsProject() throws Exception {
        // For a OneToMany from Cliente to Pedido, the expected foreign key sits on the
        // destination, Pedido, and reuses the origin's key name, id. That is why Pedido is given
        // an id column.
        File project = run("<Entidad nombre='Cliente'><atributos nombre='id' tipo='Integer' clavePrimaria='true'/>"
            + "<atributos nombre='nombre' tipo='String'/></Entidad>"
            + "<Entidad nombre='Pedido'><atributos nombre='numero' tipo='Integer' clavePrimaria='true'/>"
            + "<atributos nombre='id' tipo='Integer'/></Entidad>"
            + String.format(RELACION, "OneToMany", "Cliente", "id", "Integer", "Pedido", "numero", "Integer"));

        String sql = Files.readString(new File(project, "crearModelo.sql").toPath());
        assertTrue(sql, sql.startsWith(lines("CREATE TABLE Cliente\n(\n\tid int primary key,\n\tnombre char(20)\n);\n\r\n"
            + "CREATE TABLE Pedido\n(\n\tnumero int primary key,\n\tid int\n);\n")));
        assertTrue(sql, sql.contains(lines("ALTER TABLE Pedido\nADD FOREIGN KEY (id) REFERENCES Cliente(id);")));

        File dump = new File(project, "dump.xml");
        assertTrue(Files.readString(dump.toPath()).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
        Document model = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dump);
        assertEquals("ModeloDatos", model.getDocumentElement().getTagName());
        // Each entity has two attributes and each end of the relation has one, which gives 2 + 2 +
        // 1 + 1 = 6.
        assertEquals(6, model.getElementsByTagName("atributos").getLength());
        assertEquals("Pedido", ((org.w3c.dom.Element) model.getElementsByTagName("entidadDestino").item(0)).getAttribute("nombre"));
    }

    @Test
    public void tablesTypeEachColumnAndKeyOnlyTheTrueFlag() throws Exception {
        // String becomes char(20), Integer becomes int, Double becomes double and Date becomes
        // date. Boolean gets no type, which leaves "e ,". Only the exact value true marks a key,
        // so the TRUE on f does not. The last column takes no comma.
        assertEquals(lines("CREATE TABLE Todo\n(\n\ta char(20) primary key,\n\tb int,\n\tc double,\n\td date,\n\te ,\n\tf int\n);\n"),
            sql("<Entidad nombre='Todo'><atributos nombre='a' tipo='String' clavePrimaria='true'/>"
                + "<atributos nombre='b' tipo='Integer' clavePrimaria='false'/><atributos nombre='c' tipo='Double'/>"
                + "<atributos nombre='d' tipo='Date'/><atributos nombre='e' tipo='Boolean'/>"
                + "<atributos nombre='f' tipo='Integer' clavePrimaria='TRUE'/></Entidad>"));
    }

    @Test
    public void relationsWriteTheBlockOfTheirTipo() throws Exception {
        String sql = sql(String.format(RELACION, "OneToOne", "Persona", "dni", "String", "Pasaporte", "numero", "String")
            + String.format(RELACION, "ManyToOne", "Pedido", "numero", "Integer", "Cliente", "id", "Integer")
            + String.format(RELACION, "ManyToMany", "Alumno", "idAlumno", "Integer", "Curso", "codigo", "String"));
        assertTrue(sql, sql.contains(lines("ALTER TABLE Pasaporte\nADD UNIQUE (dni), ADD FOREIGN KEY (dni) REFERENCES Persona(dni);")));
        assertTrue(sql, sql.contains(lines("ALTER TABLE Pedido\nADD FOREIGN KEY (id) REFERENCES Cliente(id);")));
        assertTrue(sql, sql.contains(lines("CREATE TABLE Alumno_Curso\n(\n\tidAlumno int,\n"
            + "\tFOREIGN KEY (idAlumno) REFERENCES Alumno(idAlumno),\n\tcodigo char(20),\n"
            + "\tFOREIGN KEY (codigo) REFERENCES Curso(codigo)\n);")));

        // A tipo that matches none of the three writes no SQL. With no entities, the script is
        // then just four line separators.
        assertEquals(lines("\n\n\n\n"), sql(String.format(RELACION, "Otra", "A", "a", "Integer", "B", "b", "Integer")));
    }

    @Test
    public void loaderGivesRegisteredTemplatesAndHandsOthersToTheDelegate() {
        _jet_transformation loader = new _jet_transformation();
        assertTrue(loader.getTemplate("templates/dump.jet") instanceof _jet_dump);
        assertTrue(loader.getTemplate("templates/many2many.jet") instanceof _jet_many2many);
        // With no delegate set, a path the loader does not register gives null.
        assertNull(loader.getTemplate("templates/otra.jet"));

        JET2Template other = (context, out) -> out.write("otra");
        loader.setDelegateLoader(path -> "templates/otra.jet".equals(path) ? other : null);
        assertSame(other, loader.getTemplate("templates/otra.jet"));
        // Registered paths still resolve to the loader's own templates after a delegate is set.
        assertTrue(loader.getTemplate("templates/one2one.jet") instanceof _jet_one2one);
    }

}
