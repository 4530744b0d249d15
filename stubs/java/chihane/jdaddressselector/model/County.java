// Stand-in for JDAddressSelector's model.County: id and name.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;

    public County(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
