/*
 * Unit tests for BrariVia cover row striping, header colours, column widths, row and column edits,
 * and loading from JDBC result sets. Each test builds a fresh table with the table helper and
 * changes it through BrariVia's own methods. It then reads the result back through standard Swing
 * table, renderer and column model calls.
 */
package brarivia;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class BrariViaTest {

    /**
     * table(2, 3) gives columns c0 and c1, and rows holding r0, r1 and r2 in the first column.
     */
    private BrariVia table(int columns, int rows) {
        BrariVia table = new BrariVia();
        for (int c = 0; c < columns; c++) {
            table.addColumn("c" + c);
        }
        for (int r = 0; r < rows; r++) {
            table.addRow(new Object[] {"r" + r});
        }
        return table;
    }

    /**
     * prepareRenderer is where the table applies selection and row colours, so this reads the
     * background actually painted in column 0.
     */
    private Color background(BrariVia table, int row) {
        return table.prepareRenderer(table.getCellRenderer(row, 0), row, 0).getBackground();
    }

    private int width(BrariVia table, int column) {
        return table.getColumnModel().getColumn(column).getPreferredWidth();
    }

    @Test
    public void stripesRows() {
        BrariVia table = table(1, 3);
        table.setRowColorEven(Color.YELLOW);
        table.setRowColorOdd(Color.GREEN);
        table.setRowColorSelected(Color.RED);
        // Row 2 is even but selected, so the selected colour must win over the even one.
        table.setRowSelectionInterval(2, 2);
        assertEquals(Color.YELLOW, background(table, 0));
        assertEquals(Color.GREEN, background(table, 1));
        assertEquals(Color.RED, background(table, 2));
    }

    @Test
    public void colorsTheHeader() {
        BrariVia table = table(1, 0);
        table.setHeaderBackgroudColor(Color.BLACK);
        table.setHeaderForgroudColor(Color.ORANGE);
        // Row -1 asks the header renderer for a header cell rather than a body cell.
        Component com = table.getTableHeader().getDefaultRenderer()
                .getTableCellRendererComponent(table, "c0", false, false, -1, 0);
        assertEquals(Color.BLACK, com.getBackground());
        assertEquals(Color.ORANGE, com.getForeground());
    }

    @Test
    public void setsColumnWidths() {
        BrariVia table = table(3, 0);
        table.setColumnWidth(0, 40);
        assertEquals(40, width(table, 0));
        // The total is read after column 0 is narrowed to 40. The 1:2:1 ratio splits it in
        // quarters, so a total of 200 gives 50, 100 and 50.
        int total = table.getColumnModel().getTotalColumnWidth();
        table.setColumnWidthRatio(1, 2, 1);
        assertEquals(total / 4, width(table, 0));
        assertEquals(total / 2, width(table, 1));
        assertEquals(total / 4, width(table, 2));
    }

    @Test
    public void changesRowsAndColumns() {
        BrariVia table = table(2, 3);
        assertEquals(2, table.getColumnCount());
        table.removeRow(0);
        assertEquals("r1", table.getValueAt(0, 0));
        table.setRowCount(1);
        assertEquals(1, table.getRowCount());
        table.setColumnCount(1);
        assertEquals(1, table.getColumnCount());
        table.clearRecord();
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void removesSelectedRowsApart() {
        BrariVia table = table(1, 5);
        // Two separate intervals select rows 0, 2 and 3, so of r0 to r4 only r1 and r4 remain.
        table.addRowSelectionInterval(0, 0);
        table.addRowSelectionInterval(2, 3);
        table.removeSelectedRows();
        assertEquals(2, table.getRowCount());
        assertEquals("r1", table.getValueAt(0, 0));
        assertEquals("r4", table.getValueAt(1, 0));
    }

    @Test
    public void loadsFromResultSets() throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:h2:mem:")) {
            // Each query on this statement closes the result set it returned before, so each one
            // is handed to the table before the next query runs.
            Statement st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            st.execute("CREATE TABLE BOOK(ID INT, TITLE VARCHAR(20))");
            st.execute("INSERT INTO BOOK VALUES (1, 'Emma'), (2, 'Kim, Ann'), (3, NULL)");
            // Loading the column list is expected to drop these 2 rows and leave one column per
            // SHOW COLUMNS line, ID and TITLE.
            BrariVia table = table(3, 2);
            table.addColumnResultSet(st.executeQuery("SHOW COLUMNS FROM BOOK"));
            assertEquals(0, table.getRowCount());
            assertEquals(2, table.getColumnCount());
            assertEquals("TITLE", table.getColumnName(1));

            table.addRowResultSet(st.executeQuery("SELECT * FROM BOOK ORDER BY ID"));
            // This query matches nothing and must add no row. The integer ID comes back as the
            // string 1, and a NULL title stays null.
            table.addRowResultSet(st.executeQuery("SELECT * FROM BOOK WHERE ID > 3"));
            assertEquals(3, table.getRowCount());
            assertEquals("1", table.getValueAt(0, 0));
            assertEquals("Emma", table.getValueAt(0, 1));
            assertEquals("Kim, Ann", table.getValueAt(1, 1));
            assertEquals(null, table.getValueAt(2, 1));
        }
    }
}
