// Stand-in for the print module of the model RSP (outside code, not available): see zallavo.IDAC.StampaPDFBase.
package zallavo.IDAC.structRSP;

import zallavo.IDAC.StampaPDFBase;

public class StampaPDFRSP extends StampaPDFBase {
}
