/*
 * Does the voice application server's part at start-up, and no more (the host is a stand-in): it
 * creates the start API with an application name, calls AppStart once and prints the global data
 * the application ends with. Run it in a folder laid out by stubs/layout.sh.
 */
import com.audium.server.global.ApplicationStartAPI;
import com.obnelia.loader.AppStart;

public class HostExample {

	public static void main(String[] args) throws Exception {
		ApplicationStartAPI api = new ApplicationStartAPI("AA_HOST_APP");
		new AppStart().onStartApplication(api);
		for (String name : api.getGlobalDataNames()) {
			System.out.println(name + " = " + api.getGlobalData(name));
		}
	}
}
