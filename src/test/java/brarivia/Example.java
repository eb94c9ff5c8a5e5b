/*
 * Loads an in-memory H2 BOOK table into a BrariVia and shows it in a scrolling window. Column
 * names come from SHOW COLUMNS and rows from a SELECT. The header is then coloured and the three
 * columns are sized in the ratio 1:3:3.
 */
package brarivia;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class Example {

    public static void main(String[] args) throws Exception {
        // The unnamed in-memory database lives only until con is closed.
        Connection con = DriverManager.getConnection("jdbc:h2:mem:");
        Statement st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
        st.execute("CREATE TABLE BOOK(ID INT, TITLE VARCHAR(40), AUTHOR VARCHAR(40))");
        st.execute("INSERT INTO BOOK VALUES (1, 'Emma', 'Jane Austen'),"
                + " (2, 'Dracula', 'Bram Stoker'), (3, 'Kim', 'Rudyard Kipling')");

        BrariVia table = new BrariVia();
        table.addColumnResultSet(st.executeQuery("SHOW COLUMNS FROM BOOK"));
        table.addRowResultSet(st.executeQuery("SELECT * FROM BOOK"));
        table.setHeaderBackgroudColor(Color.DARK_GRAY);
        table.setHeaderForgroudColor(Color.WHITE);
        table.setColumnWidthRatio(1, 3, 3);
        // Both result sets have already been passed to the table when the connection closes.
        con.close();

        JFrame frame = new JFrame("BrariVia");
        frame.add(new JScrollPane(table));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(480, 200);
        frame.setVisible(true);
    }
}
