// Stand-in for the host system UI's controller facade, registered in InterfacesImplManager.
package miui.stub;

public class MiuiStub$5 {
    public final MiuiStub this$0;

    public MiuiStub$5(MiuiStub outer) {
        this$0 = outer;
    }
}
