/*
 * A JTable that paints striped rows with a separate selection color, sizes columns by ratio, and
 * forwards row and column edits to its model, which must be a DefaultTableModel or every edit
 * method throws ClassCastException. Headers and rows can be filled from JDBC result sets:
 * addColumnResultSet resets the model and takes one header name per result row, and
 * addRowResultSet then copies as many values per row as there are columns, so headers must be
 * loaded first.
 */
package brarivia;

import java.awt.Color;
import java.awt.Component;
import java.sql.ResultSet;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class BrariVia extends JTable {

    private Color rowColorOdd = Color.lightGray;
    private Color rowColorEven = Color.WHITE;
    private Color rowColorSelected = Color.BLUE;
    private Color headerBackgroudColor;
    private Color headerForgroudColor;

    /**
     * A single renderer shared by both header color setters, so each setter keeps the color set by
     * the other.
     */
    private DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component com = super.prepareRenderer(renderer, row, column);
        // Selection takes precedence over striping; the parity test uses the view row index, so
        // row 0 gets the even color.
        if (this.isCellSelected(row, column)) {
            com.setBackground(getRowColorSelected());
        } else {
            if ((row % 2) == 0) {
                com.setBackground(getRowColorEven());
            } else {
                com.setBackground(getRowColorOdd());
            }
        }
        return com;
    }

    public void setColumnWidth(int columnIndex, int width) {
        this.getColumnModel().getColumn(columnIndex).setPreferredWidth(width);
    }

    public void setColumnWidthRatio(int...columnRatio) {

        int totalColumnWidth = this.columnModel.getTotalColumnWidth();
        int totalColumnRatio = 0;
        for (int cR : columnRatio) {
            totalColumnRatio += cR;
        }
        // Width per ratio unit, e.g. total 600 with ratios 1,2,3 gives 100, so the widths are 100,
        // 200 and 300; the cast to int truncates any fractional part.
        float avgColumnWidth = (float) totalColumnWidth / totalColumnRatio;

        // One ratio is read per column, so at least as many ratios as columns must be passed;
        // extra ratios still count toward the total.
        for (int i = 0; i < getColumnCount(); i++) {

            int width = (int) (columnRatio[i] * avgColumnWidth);
            System.out.println(width);

            setColumnWidth(i, width);
        }
    }

    public void addRow(Object[] row) {
        DefaultTableModel mod = (DefaultTableModel) this.getModel();
        mod.addRow(row);
    }

    public void addColumn(Object columnName) {
        DefaultTableModel mod = (DefaultTableModel) this.getModel();
        mod.addColumn(columnName);
    }

    public void setRowCount(int rowCount) {
        DefaultTableModel mod = (DefaultTableModel) this.getModel();
        mod.setRowCount(rowCount);
    }

    public void setColumnCount(int columnCount) {
        DefaultTableModel mod = (DefaultTableModel) this.getModel();
        mod.setColumnCount(columnCount);
    }

    public void removeRow(int row) {
        DefaultTableModel mod = (DefaultTableModel) this.getModel();
        mod.removeRow(row);
    }

    public void removeSelectedRows() {
        int[] index = getSelectedRows();

        // every removal shifts the following rows up by one
        for (int i = 0; i < index.length; i++) {
            // getSelectedRows is ascending, so selected rows 2,3,5 remove index 2, then 2, then 3.
            this.removeRow(index[i] - i);
        }
    }

    public void clearRecord() {
        setRowCount(0);
    }

    public Color getRowColorOdd() {
        return rowColorOdd;
    }

    public void setRowColorOdd(Color rowColorOdd) {
        this.rowColorOdd = rowColorOdd;
    }

    public Color getRowColorEven() {
        return rowColorEven;
    }

    public void setRowColorEven(Color rowColorEven) {
        this.rowColorEven = rowColorEven;
    }

    public Color getRowColorSelected() {
        return rowColorSelected;
    }

    public void setRowColorSelected(Color rowColorSelected) {
        this.rowColorSelected = rowColorSelected;
    }

    public Color getHeaderBackgroudColor() {
        return headerBackgroudColor;
    }

    public void setHeaderBackgroudColor(Color headerBackgroudColor) {
        this.headerBackgroudColor = headerBackgroudColor;
        headerRenderer.setBackground(headerBackgroudColor);
        this.getTableHeader().setDefaultRenderer(headerRenderer);
    }

    public Color getHeaderForgroudColor() {
        return headerForgroudColor;
    }

    public void setHeaderForgroudColor(Color headerForgroudColor) {
        this.headerForgroudColor = headerForgroudColor;
        headerRenderer.setForeground(headerForgroudColor);
        this.getTableHeader().setDefaultRenderer(headerRenderer);
    }
    
    public void addRowResultSet(ResultSet rRow) throws Exception {
        // first() needs a scrollable result set; a forward-only one throws SQLException.
        if(rRow.first()){
            do{
                String[] row = new String[getColumnCount()];
                for(int i = 1; i <= getColumnCount(); i++){
                    // JDBC columns start at 1 while the array starts at 0; every value is copied
                    // as a string.
                    row[i - 1] = rRow.getString(i);
                }
                addRow(row);
            }while(rRow.next());
        }
    }
    
    public void addColumnResultSet(ResultSet rColumn) throws Exception {
        // Both counts are cleared so the new headers replace the old ones, and no rows are left
        // with a mismatched width.
        setColumnCount(0);
        setRowCount(0);
        if(rColumn.first()){
            do{
                addColumn(rColumn.getString(1));
            }while(rColumn.next());
        }
    }
}
