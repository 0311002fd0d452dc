// Stand-in for the print module of the model RSC (outside code, not available): see zallavo.IDAC.StampaPDFBase.
package zallavo.IDAC.structRSC;

import zallavo.IDAC.StampaPDFBase;

public class StampaPDFRSC extends StampaPDFBase {
}
