// Stand-in for JDAddressSelector's model.Street: id and name.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
